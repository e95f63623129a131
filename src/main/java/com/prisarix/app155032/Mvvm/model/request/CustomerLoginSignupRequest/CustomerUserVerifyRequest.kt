package com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of verify-user: asks whether an account exists for the email.
 */
data class CustomerUserVerifyRequest(

    @SerializedName("email")
    @Expose
    var email: String? = null,

)
