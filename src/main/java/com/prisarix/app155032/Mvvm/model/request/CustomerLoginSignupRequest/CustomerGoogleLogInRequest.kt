package com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the social token request.
 */
data class CustomerGoogleLogInRequest(

    @SerializedName("token")
    @Expose
    var token: String? = null,

)
