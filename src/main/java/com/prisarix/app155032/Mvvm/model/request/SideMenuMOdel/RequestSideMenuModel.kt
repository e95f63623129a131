package com.prisarix.app155032.Mvvm.model.request.SideMenuMOdel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What the side-menu category call asks for; its type is sent as the "type" query parameter.
 */
data class RequestSideMenuModel(

    @SerializedName("type")
    @Expose
    var type: String? = null,

)
