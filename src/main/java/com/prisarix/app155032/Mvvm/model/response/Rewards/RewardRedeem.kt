package com.prisarix.app155032.Mvvm.model.response.Rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The store's points-and-rewards settings.
 */
data class RewardRedeem(

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null,

    @SerializedName("earn_points_ratio")
    @Expose
    var earn_points_ratio: String? = null,

    @SerializedName("redeem_points_ratio")
    @Expose
    var redeem_points_ratio: String? = null,

)
