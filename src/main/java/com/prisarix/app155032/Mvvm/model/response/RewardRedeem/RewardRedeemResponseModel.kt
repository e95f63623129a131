package com.prisarix.app155032.Mvvm.model.response.RewardRedeem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The discount that redeeming points gives.
 */
data class RewardRedeemResponseModel(

    @SerializedName("points")
    @Expose
    var points: Int? = null,

    @SerializedName("discount")
    @Expose
    var discount: String? = null,

)
