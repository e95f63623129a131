package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Add-ons of the store's plan.
 */
data class SubscriptionAddOns(

    @SerializedName("white_label_feature")
    @Expose
    var white_label_feature: WhiteLabelFeature? = null,

)
