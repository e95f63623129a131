package com.prisarix.app155032.Mvvm.model.request.CustomerChangePasswordRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of user/profile/change-password.
 */
data class CustomerChangePasswordRequest(

    @SerializedName("user_id")
    @Expose
    var user_id: String? = null,

    @SerializedName("old_password")
    @Expose
    var old_password: String? = null,

    @SerializedName("new_password")
    @Expose
    var new_password: String? = null,

)
