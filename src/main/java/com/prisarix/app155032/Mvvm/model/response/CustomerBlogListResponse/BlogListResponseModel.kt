package com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A post, custom post or page. An error body (code, message) is read into the same class.
 * title is never null unless the JSON says so.
 */
data class BlogListResponseModel(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("date")
    @Expose
    var date: String? = null,

    @SerializedName("slug")
    @Expose
    var slug: String? = null,

    @SerializedName("link")
    @Expose
    var link: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("title")
    @Expose
    var title: Rendered = Rendered(),

    @SerializedName("content")
    @Expose
    var content: Rendered? = null,

    @SerializedName("excerpt")
    @Expose
    var excerpt: Rendered? = null,

    @SerializedName("featured_image_src")
    @Expose
    var featured_image_src: String? = null,

    @SerializedName("blog_images")
    @Expose
    var blog_images: BlogImages? = null,

    @SerializedName("categories")
    @Expose
    var categories: List<Int>? = null,

    @SerializedName("sticky")
    @Expose
    var sticky: Boolean? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

) {
    /**
     * A WordPress text field: the HTML is in rendered.
     */
    data class Rendered(

        @SerializedName("rendered")
        @Expose
        var rendered: String? = null,

    )

    /**
     * Sizes of a blog post's image.
     */
    data class BlogImages(

        @SerializedName("medium")
        @Expose
        var medium: String? = null,

        @SerializedName("large")
        @Expose
        var large: String? = null,

    )
}
