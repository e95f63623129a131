/*
 * Holds a shipping address from a user details response, filled by Gson from the annotated JSON
 * keys, with each field left null when its key is absent.
 */
package com.prisarix.app155032.Mvvm.model.response.UserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is typed Any, so Gson stores a JSON string as String, a number as Double and an
 * object as a map, and callers must check the type before use.
 */
data class Shipping(

    @SerializedName("first_name")
    @Expose
    var first_name: Any? = null,

    @SerializedName("last_name")
    @Expose
    var last_name: Any? = null,

    @SerializedName("company")
    @Expose
    var company: Any? = null,

    @SerializedName("address_1")
    @Expose
    var address_1: Any? = null,

    @SerializedName("address_2")
    @Expose
    var address_2: Any? = null,

    @SerializedName("city")
    @Expose
    var city: Any? = null,

    @SerializedName("postcode")
    @Expose
    var postcode: Any? = null,

    @SerializedName("country")
    @Expose
    var country: Any? = null,

    @SerializedName("state")
    @Expose
    var state: Any? = null,

    @SerializedName("email")
    @Expose
    var email: Any? = null,

    @SerializedName("phone")
    @Expose
    var phone: Any? = null,

)
