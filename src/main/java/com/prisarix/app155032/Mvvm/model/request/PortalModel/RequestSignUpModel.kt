package com.prisarix.app155032.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of signup, on the portal and on the store.
 */
data class RequestSignUpModel(

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("owner")
    @Expose
    var owner: String? = null,

    @SerializedName("password")
    @Expose
    var password: String? = null,

    @SerializedName("user_ip")
    @Expose
    var user_ip: String? = null,

    @SerializedName("user_country")
    @Expose
    var user_country: String? = null,

)
