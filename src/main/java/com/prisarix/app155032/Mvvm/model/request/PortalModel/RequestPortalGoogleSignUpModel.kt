package com.prisarix.app155032.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the portal's Google sign-up.
 */
data class RequestPortalGoogleSignUpModel(

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("user_ip")
    @Expose
    var user_ip: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("google_id")
    @Expose
    var google_id: String? = null,

    @SerializedName("access_token")
    @Expose
    var access_token: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

)
