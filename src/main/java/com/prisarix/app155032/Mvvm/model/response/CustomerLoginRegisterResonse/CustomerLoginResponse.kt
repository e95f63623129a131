package com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the store sign-in. A success carries the customer's details (id set); otherwise
 * message tells why. status may come as a number or a word ("success"), so it is Any.
 */
data class CustomerLoginResponse(

    @SerializedName("status")
    @Expose
    var status: Any? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("first_name")
    @Expose
    var first_name: String? = null,

    @SerializedName("last_name")
    @Expose
    var last_name: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("username")
    @Expose
    var username: String? = null,

)
