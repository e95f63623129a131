package com.prisarix.app155032.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the portal's forgot-password.
 */
data class RequestPortalForgetPasswordModel(

    @SerializedName("email")
    @Expose
    var email: String? = null,

)
