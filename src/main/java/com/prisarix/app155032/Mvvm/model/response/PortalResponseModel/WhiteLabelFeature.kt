package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status 0 shows the powered-by footer.
 */
data class WhiteLabelFeature(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

)
