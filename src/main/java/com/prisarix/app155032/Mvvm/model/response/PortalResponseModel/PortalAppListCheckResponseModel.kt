package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The portal's user-app read as a check: how many apps
 * the user has.
 */
data class PortalAppListCheckResponseModel(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("total")
    @Expose
    var total: Int? = null,

)
