package com.prisarix.app155032.Mvvm.model.response.ProductResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product or variation, WooCommerce style. Prices are decimal strings ("12.50").
 */
data class ProductResonseModel(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("parent_id")
    @Expose
    var parent_id: Int? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("permalink")
    @Expose
    var permalink: String? = null,

    @SerializedName("price")
    @Expose
    var price: String? = null,

    @SerializedName("regular_price")
    @Expose
    var regular_price: String? = null,

    @SerializedName("sale_price")
    @Expose
    var sale_price: String? = null,

    @SerializedName("on_sale")
    @Expose
    var on_sale: Boolean? = null,

    @SerializedName("featured")
    @Expose
    var featured: Boolean? = null,

    @SerializedName("stock_status")
    @Expose
    var stock_status: String? = null,

    @SerializedName("stock_quantity")
    @Expose
    var stock_quantity: Int? = null,

    @SerializedName("manage_stock")
    @Expose
    var manage_stock: Boolean? = null,

    @SerializedName("sold_individually")
    @Expose
    var sold_individually: Boolean? = null,

    @SerializedName("virtual")
    @Expose
    var virtual: Boolean? = null,

    @SerializedName("short_description")
    @Expose
    var short_description: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("average_rating")
    @Expose
    var average_rating: String? = null,

    @SerializedName("rating_count")
    @Expose
    var rating_count: Int? = null,

    @SerializedName("images")
    @Expose
    var images: List<Image>? = null,

    @SerializedName("categories")
    @Expose
    var categories: List<Category>? = null,

) {
    /**
     * A product image.
     */
    data class Image(

        @SerializedName("src")
        @Expose
        var src: String? = null,

    )

    /**
     * A category the product is in.
     */
    data class Category(

        @SerializedName("id")
        @Expose
        var id: Int? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null,

    )
}
