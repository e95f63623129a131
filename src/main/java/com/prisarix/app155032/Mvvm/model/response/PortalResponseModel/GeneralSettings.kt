package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * App-wide switches; the _bool and module fields are 0 or 1.
 */
data class GeneralSettings(

    @SerializedName("guest_browsing_allowed_bool")
    @Expose
    var guest_browsing_allowed_bool: Int? = null,

    @SerializedName("disable_login_signup_module")
    @Expose
    var disable_login_signup_module: Int? = null,

    @SerializedName("app_share_allowed_bool")
    @Expose
    var app_share_allowed_bool: Int? = null,

    @SerializedName("app_share_url")
    @Expose
    var app_share_url: String? = null,

)
