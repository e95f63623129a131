package com.prisarix.app155032.Mvvm.model.response.DashboardResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel

/**
 * One dashboard section: its heading (label), kind (item_type), colours and blog entries.
 */
data class DashboardResponseModel(

    @SerializedName("label")
    @Expose
    var label: String? = null,

    @SerializedName("item_type")
    @Expose
    var item_type: String? = null,

    @SerializedName("style")
    @Expose
    var style: SectionStyle? = null,

    @SerializedName("value")
    @Expose
    var value: List<Values>? = null,

) {
    /**
     * Colours of a section, as colour strings.
     */
    data class SectionStyle(

        @SerializedName("section_bg_color")
        @Expose
        var section_bg_color: String? = null,

        @SerializedName("section_heading_color")
        @Expose
        var section_heading_color: String? = null,

        @SerializedName("section_button_color")
        @Expose
        var section_button_color: String? = null,

        @SerializedName("section_button_text_color")
        @Expose
        var section_button_text_color: String? = null,

    )

    /**
     * A blog entry of the section.
     */
    data class Values(

        @SerializedName("id")
        @Expose
        var id: String? = null,

        @SerializedName("date")
        @Expose
        var date: String? = null,

        @SerializedName("link")
        @Expose
        var link: String? = null,

        @SerializedName("title")
        @Expose
        var title: BlogListResponseModel.Rendered? = null,

        @SerializedName("content")
        @Expose
        var content: BlogListResponseModel.Rendered? = null,

        @SerializedName("featured_image_src")
        @Expose
        var featured_image_src: String? = null,

        @SerializedName("blog_images")
        @Expose
        var blog_images: BlogListResponseModel.BlogImages? = null,

        @SerializedName("blog_categories")
        @Expose
        var blog_categories: List<Int>? = null,

    )
}
