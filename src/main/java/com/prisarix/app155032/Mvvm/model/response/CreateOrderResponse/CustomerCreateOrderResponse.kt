package com.prisarix.app155032.Mvvm.model.response.CreateOrderResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of createorder and create-guest-order.
 */
data class CustomerCreateOrderResponse(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
