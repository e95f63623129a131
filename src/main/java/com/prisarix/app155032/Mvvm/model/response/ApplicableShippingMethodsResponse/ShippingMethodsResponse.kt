package com.prisarix.app155032.Mvvm.model.response.ApplicableShippingMethodsResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One shipping method that applies to the cart's destination.
 */
data class ShippingMethodsResponse(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("method_id")
    @Expose
    var method_id: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("cost")
    @Expose
    var cost: String? = null,

)
