package com.prisarix.app155032.Mvvm.model.response.CustomCheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the checkout-fields request.
 */
data class CustomerCheckoutFields(

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
