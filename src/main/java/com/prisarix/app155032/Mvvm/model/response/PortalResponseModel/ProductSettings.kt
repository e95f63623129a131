package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Product screen settings: the _bool, badge and web-view fields are 0 or 1, colours are colour
 * strings, product_view_style is "list" or "grid".
 */
data class ProductSettings(

    @SerializedName("enable_web_view_interface_bool")
    @Expose
    var enable_web_view_interface_bool: Int? = null,

    @SerializedName("enable_cart_badge")
    @Expose
    var enable_cart_badge: Int? = null,

    @SerializedName("cart_badge_counter_bg_colour")
    @Expose
    var cart_badge_counter_bg_colour: String? = null,

    @SerializedName("cart_badge_counter_text_colour")
    @Expose
    var cart_badge_counter_text_colour: String? = null,

    @SerializedName("show_product_filter_and_sorting_bool")
    @Expose
    var show_product_filter_and_sorting_bool: Int? = null,

    @SerializedName("show_product_search_bool")
    @Expose
    var show_product_search_bool: Int? = null,

    @SerializedName("product_view_style")
    @Expose
    var product_view_style: String? = null,

)
