package com.prisarix.app155032.Mvvm.model.response.CustomerChangePasswordResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of user/profile/change-password.
 */
data class CustomerChangePasswordResponse(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
