package com.prisarix.app155032.Mvvm.model.response.ForgetPasswordResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of lost-password.
 */
data class ForgetResonse(

    @SerializedName("status")
    @Expose
    var status: Any? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
