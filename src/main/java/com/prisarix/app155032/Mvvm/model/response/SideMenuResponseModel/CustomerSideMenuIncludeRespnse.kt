package com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the custom side menu. content, link, date and id are never null unless the JSON says
 * so.
 */
data class CustomerSideMenuIncludeRespnse(

    @SerializedName("id")
    @Expose
    var id: String = "",

    @SerializedName("date")
    @Expose
    var date: String = "",

    @SerializedName("link")
    @Expose
    var link: String = "",

    @SerializedName("title")
    @Expose
    var title: Rendered? = null,

    @SerializedName("content")
    @Expose
    var content: Rendered = Rendered(),

) {
    /**
     * A WordPress text field: the HTML is in rendered.
     */
    data class Rendered(

        @SerializedName("rendered")
        @Expose
        var rendered: String = "",

    )
}
