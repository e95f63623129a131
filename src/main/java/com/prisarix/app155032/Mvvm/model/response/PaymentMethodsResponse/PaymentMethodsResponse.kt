package com.prisarix.app155032.Mvvm.model.response.PaymentMethodsResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A payment method of the store.
 */
data class PaymentMethodsResponse(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

)
