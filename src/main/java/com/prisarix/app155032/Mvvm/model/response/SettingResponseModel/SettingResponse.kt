package com.prisarix.app155032.Mvvm.model.response.SettingResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One store setting: its id ("woocommerce_enable_reviews"), label and value as text.
 */
data class SettingResponse(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("label")
    @Expose
    var label: String? = null,

    @SerializedName("value")
    @Expose
    var value: String? = null,

)
