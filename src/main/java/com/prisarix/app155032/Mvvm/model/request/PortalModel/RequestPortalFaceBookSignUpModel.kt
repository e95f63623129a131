package com.prisarix.app155032.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the portal's Facebook sign-up.
 */
data class RequestPortalFaceBookSignUpModel(

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("fb_access_token")
    @Expose
    var fb_access_token: String? = null,

    @SerializedName("user_ip")
    @Expose
    var user_ip: String? = null,

    @SerializedName("user_country")
    @Expose
    var user_country: String? = null,

)
