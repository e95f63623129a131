package com.prisarix.app155032.Mvvm.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of a product's extra attribute list, fetched from a path the caller builds.
 */
data class CustomerExtraData(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("slug")
    @Expose
    var slug: String? = null,

    @SerializedName("terms")
    @Expose
    var terms: List<Term>? = null,

) {
    /**
     * One term of a product attribute (a colour, a size), as the product filter offers it.
     */
    data class Term(

        @SerializedName("id")
        @Expose
        var id: Int? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null,

    )
}
