package com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product review as the all-reviews list reads it (the same JSON as
 * ProductReviewsResponseModel).
 */
data class ReviewModelClass(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("product_id")
    @Expose
    var product_id: Int? = null,

    @SerializedName("reviewer")
    @Expose
    var reviewer: String? = null,

    @SerializedName("reviewer_email")
    @Expose
    var reviewer_email: String? = null,

    @SerializedName("review")
    @Expose
    var review: String? = null,

    @SerializedName("rating")
    @Expose
    var rating: Int? = null,

    @SerializedName("verified")
    @Expose
    var verified: Boolean? = null,

    @SerializedName("date_created")
    @Expose
    var date_created: String? = null,

)
