package com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the store registration.
 */
data class CustomerRegisterRequestModel(

    @SerializedName("first_name")
    @Expose
    var first_name: String? = null,

    @SerializedName("last_name")
    @Expose
    var last_name: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("password")
    @Expose
    var password: String? = null,

)
