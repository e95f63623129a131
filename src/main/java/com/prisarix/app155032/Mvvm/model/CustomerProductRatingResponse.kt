package com.prisarix.app155032.Mvvm.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Star-rating summary of one product: how many reviews gave each number of stars, their count
 * and their average.
 */
data class CustomerProductRatingResponse(

    @SerializedName("rating_count")
    @Expose
    var rating_count: Int? = null,

    @SerializedName("average_rating")
    @Expose
    var average_rating: String? = null,

    @SerializedName("five_star")
    @Expose
    var five_star: Int? = null,

    @SerializedName("four_star")
    @Expose
    var four_star: Int? = null,

    @SerializedName("three_star")
    @Expose
    var three_star: Int? = null,

    @SerializedName("two_star")
    @Expose
    var two_star: Int? = null,

    @SerializedName("one_star")
    @Expose
    var one_star: Int? = null,

)
