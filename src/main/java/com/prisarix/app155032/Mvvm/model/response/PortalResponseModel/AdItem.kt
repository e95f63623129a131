package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One ad slot: where it goes ("top" or "bottom") and its unit id.
 */
data class AdItem(

    @SerializedName("ad_position")
    @Expose
    var ad_position: String? = null,

    @SerializedName("ad_unit_id")
    @Expose
    var ad_unit_id: String? = null,

)
