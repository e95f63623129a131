package com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product or blog category with the categories under it.
 */
data class CustomerCategoryResponseModel(

    @SerializedName("term_id")
    @Expose
    var term_id: Int? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("count")
    @Expose
    var count: Int? = null,

    @SerializedName("children")
    @Expose
    var children: List<Childrens>? = null,

) {
    /**
     * A category one level down; children holds the level below it.
     */
    data class Childrens(

        @SerializedName("term_id")
        @Expose
        var term_id: Int? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("count")
        @Expose
        var count: Int? = null,

        @SerializedName("children")
        @Expose
        var children: List<Childrens>? = null,

    )
}
