package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One part of the custom side menu: whether it shows, and the ids of the pages it
 * includes.
 */
data class CustomMenu(

    @SerializedName("enable")
    @Expose
    var enable: Boolean? = null,

    @SerializedName("include")
    @Expose
    var include: List<String>? = null,

)
