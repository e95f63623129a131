package com.prisarix.app155032.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the portal's login.
 */
data class RequestSignInModel(

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("password")
    @Expose
    var password: String? = null,

    @SerializedName("user_ip")
    @Expose
    var user_ip: String? = null,

)
