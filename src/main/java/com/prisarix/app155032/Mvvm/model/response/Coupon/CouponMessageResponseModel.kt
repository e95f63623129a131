package com.prisarix.app155032.Mvvm.model.response.Coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The same coupon URL read for its message, as it answers for an unknown code.
 */
data class CouponMessageResponseModel(

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

)
