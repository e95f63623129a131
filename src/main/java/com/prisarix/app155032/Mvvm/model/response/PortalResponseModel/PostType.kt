package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A post type of the store: the REST path of its posts and the taxonomies that group them.
 */
data class PostType(

    @SerializedName("rest_base")
    @Expose
    var rest_base: String = "",

    @SerializedName("taxonomies")
    @Expose
    var taxonomies: List<String>? = null,

)
