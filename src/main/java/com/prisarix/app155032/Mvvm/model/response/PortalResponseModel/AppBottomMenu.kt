package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bottom menu of the home screen.
 */
data class AppBottomMenu(

    @SerializedName("bottom_menu_bg_colour")
    @Expose
    var bottom_menu_bg_colour: String? = null,

    @SerializedName("bottom_menu_icon_colour")
    @Expose
    var bottom_menu_icon_colour: String? = null,

    @SerializedName("bottom_menu_text_colour")
    @Expose
    var bottom_menu_text_colour: String? = null,

    @SerializedName("bottom_menu_items")
    @Expose
    var bottom_menu_items: List<BottomMenuItem>? = null,

)
