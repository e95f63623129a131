package com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the store's lost-password request.
 */
data class CustomerForgetPaaawordRequestModel(

    @SerializedName("email")
    @Expose
    var email: String? = null,

)
