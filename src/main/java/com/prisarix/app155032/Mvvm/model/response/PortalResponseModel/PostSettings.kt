package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Blog settings; enable_web_view_interface_bool 1 opens posts as web pages.
 */
data class PostSettings(

    @SerializedName("enable_web_view_interface_bool")
    @Expose
    var enable_web_view_interface_bool: Int? = null,

)
