package com.prisarix.app155032.Mvvm.model.request.ApplicableShippingMethodsRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of applicable-shipping-method: the destination the methods must apply to.
 */
data class ShippingMethodsRequest(

    @SerializedName("country")
    @Expose
    var country: String? = null,

    @SerializedName("state")
    @Expose
    var state: String? = null,

    @SerializedName("postcode")
    @Expose
    var postcode: String? = null,

)
