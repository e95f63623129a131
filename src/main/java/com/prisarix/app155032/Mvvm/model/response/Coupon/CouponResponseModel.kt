package com.prisarix.app155032.Mvvm.model.response.Coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coupon found by its code.
 */
data class CouponResponseModel(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: String? = null,

    @SerializedName("discount_type")
    @Expose
    var discount_type: String? = null,

)
