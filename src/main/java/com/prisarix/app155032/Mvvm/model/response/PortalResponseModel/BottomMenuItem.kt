package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One bottom-menu item: item_type names the screen it opens ("main_menu", "settings", ...),
 * status 1 shows it.
 */
data class BottomMenuItem(

    @SerializedName("item_type")
    @Expose
    var item_type: String = "",

    @SerializedName("item_name")
    @Expose
    var item_name: String? = null,

    @SerializedName("item_icon")
    @Expose
    var item_icon: String? = null,

    @SerializedName("status")
    @Expose
    var status: Int? = null,

)
