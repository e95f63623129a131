package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Page settings. Unlike post and product settings, enable_web_view_interface_bool is text here
 * ("0" or "1").
 */
data class CmsSettings(

    @SerializedName("enable_web_view_interface_bool")
    @Expose
    var enable_web_view_interface_bool: String? = null,

)
