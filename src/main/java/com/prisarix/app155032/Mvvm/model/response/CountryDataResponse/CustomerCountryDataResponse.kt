package com.prisarix.app155032.Mvvm.model.response.CountryDataResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A country: its code ("US") and its name.
 */
data class CustomerCountryDataResponse(

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

)
