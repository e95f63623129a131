package com.prisarix.app155032.Mvvm.model.request.SideMenuMOdel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body the side-menu category calls declare. Retrofit refuses a body on a GET when such a call
 * is made.
 */
data class RequestSideMenuModel(

    @SerializedName("type")
    @Expose
    var type: String? = null,

)
