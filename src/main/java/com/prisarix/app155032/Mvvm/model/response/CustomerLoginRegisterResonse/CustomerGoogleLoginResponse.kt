package com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the social token request.
 */
data class CustomerGoogleLoginResponse(

    @SerializedName("access_token")
    @Expose
    var access_token: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
