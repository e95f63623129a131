package com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product category of the custom side menu, with two levels of categories under it. term_id
 * is text here.
 */
data class CustomerSideMenuCategoryRespnse(

    @SerializedName("term_id")
    @Expose
    var term_id: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("children")
    @Expose
    var children: List<Children>? = null,

) {
    /**
     * A category one level down.
     */
    data class Children(

        @SerializedName("term_id")
        @Expose
        var term_id: String? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("children")
        @Expose
        var children: List<Childrenss>? = null,

    ) {
        /**
         * A category two levels down.
         */
        data class Childrenss(

            @SerializedName("term_id")
            @Expose
            var term_id: String = "",

            @SerializedName("name")
            @Expose
            var name: String = "",

        )
    }
}
