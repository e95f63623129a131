/*
 * Holds one metadata entry of a user details response, filled by Gson from the annotated JSON
 * keys; absent keys stay null.
 */
package com.prisarix.app155032.Mvvm.model.response.UserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Meta_data(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("key")
    @Expose
    var key: String? = null,

    @SerializedName("display_key")
    @Expose
    var display_key: Any? = null,

    @SerializedName("display_value")
    @Expose
    var display_value: Any? = null,

)
