package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How to reach the business, for the side menu's email and call rows.
 */
data class AppBusinessDetails(

    @SerializedName("business_contact_email")
    @Expose
    var business_contact_email: String? = null,

    @SerializedName("business_contact_phone")
    @Expose
    var business_contact_phone: String? = null,

    @SerializedName("terms_and_conditions_url")
    @Expose
    var terms_and_conditions_url: String? = null,

)
