package com.prisarix.app155032.Mvvm.model.response.CustomerVerifyCart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of verify-cart-items.
 */
data class VerifyCartItem(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
