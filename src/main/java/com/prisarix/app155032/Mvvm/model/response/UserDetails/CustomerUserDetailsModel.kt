package com.prisarix.app155032.Mvvm.model.response.UserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer's details, as user/, user/profile and the sign-out call answer.
 */
data class CustomerUserDetailsModel(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("first_name")
    @Expose
    var first_name: String? = null,

    @SerializedName("last_name")
    @Expose
    var last_name: String? = null,

    @SerializedName("username")
    @Expose
    var username: String? = null,

    @SerializedName("avatar_url")
    @Expose
    var avatar_url: String? = null,

    @SerializedName("billing")
    @Expose
    var billing: Shipping? = null,

    @SerializedName("shipping")
    @Expose
    var shipping: Shipping? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
