package com.prisarix.app155032.Mvvm.model.request.EditProfile

import com.prisarix.app155032.Mvvm.model.response.UserDetails.Shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of user/profile: the edited details of the signed-in customer. Null fields are left out
 * of the JSON.
 */
data class CustomerEditProfileRequest(

    @SerializedName("user_id")
    @Expose
    var user_id: String? = null,

    @SerializedName("first_name")
    @Expose
    var first_name: String? = null,

    @SerializedName("last_name")
    @Expose
    var last_name: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("billing")
    @Expose
    var billing: Shipping? = null,

    @SerializedName("shipping")
    @Expose
    var shipping: Shipping? = null,

)
