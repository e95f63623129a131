package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The portal login read as a check: status 1 when the account and
 * password match.
 */
data class CheckSignUpResponse(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("user_id")
    @Expose
    var user_id: String? = null,

)
