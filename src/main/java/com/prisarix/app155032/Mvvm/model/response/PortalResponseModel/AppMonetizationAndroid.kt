package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ads on Android: the product list shows its first ad when the toggle is 1.
 */
data class AppMonetizationAndroid(

    @SerializedName("product_categories_page_toggle")
    @Expose
    var product_categories_page_toggle: Int? = null,

    @SerializedName("product_categories_page_ads")
    @Expose
    var product_categories_page_ads: List<AdItem>? = null,

)
