package com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the user/ auth-cookie request.
 */
data class CustomerAuthCookiesResponse(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("cookie")
    @Expose
    var cookie: String? = null,

)
