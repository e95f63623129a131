package com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An entry of a default (WordPress) menu: what it links to (objects, type, object_id, url) and
 * what it shows.
 */
data class CustomerSideMenuRespnse(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("url")
    @Expose
    var url: String? = null,

    @SerializedName("object")
    @Expose
    var objects: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("object_id")
    @Expose
    var object_id: String? = null,

    @SerializedName("post_content")
    @Expose
    var post_content: String? = null,

    @SerializedName(value = "date", alternate = ["post_date"])
    @Expose
    var date: String? = null,

)
