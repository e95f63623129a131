package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The side menu: menu_type "custom" builds it from the custom_ parts, anything else loads the
 * default_menus by name.
 */
data class Menu(

    @SerializedName("menu_type")
    @Expose
    var menu_type: String? = null,

    @SerializedName("default_menus")
    @Expose
    var default_menus: List<String>? = null,

    @SerializedName("custom_menu_categories")
    @Expose
    var custom_menu_categories: CustomMenu? = null,

    @SerializedName("custom_menu_pages")
    @Expose
    var custom_menu_pages: CustomMenu? = null,

    @SerializedName("custom_menu_blogs")
    @Expose
    var custom_menu_blogs: CustomMenu? = null,

)
