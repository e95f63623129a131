package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ad settings of the theme, per platform.
 */
data class AppMonetization(

    @SerializedName("android")
    @Expose
    var android: AppMonetizationAndroid? = null,

)
