package com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the store sign-in (login).
 */
data class CustomerLoginRegisterRequestModel(

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("password")
    @Expose
    var password: String? = null,

)
