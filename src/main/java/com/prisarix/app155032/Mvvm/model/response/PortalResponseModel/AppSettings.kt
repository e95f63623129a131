package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The app part of the store's theme: one group of settings a field.
 */
data class AppSettings(

    @SerializedName("general_settings")
    @Expose
    var general_settings: GeneralSettings? = null,

    @SerializedName("menu")
    @Expose
    var menu: Menu? = null,

    @SerializedName("app_bottom_menu")
    @Expose
    var app_bottom_menu: AppBottomMenu? = null,

    @SerializedName("app_business_details")
    @Expose
    var app_business_details: AppBusinessDetails? = null,

    @SerializedName("post_settings")
    @Expose
    var post_settings: PostSettings? = null,

    @SerializedName("cms_settings")
    @Expose
    var cms_settings: CmsSettings? = null,

    @SerializedName("product_settings")
    @Expose
    var product_settings: ProductSettings? = null,

)
