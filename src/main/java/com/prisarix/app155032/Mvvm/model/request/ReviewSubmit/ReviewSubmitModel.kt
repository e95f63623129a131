package com.prisarix.app155032.Mvvm.model.request.ReviewSubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of products/submit-reviews. rating is the number of stars as text.
 */
data class ReviewSubmitModel(

    @SerializedName("product_id")
    @Expose
    var product_id: String? = null,

    @SerializedName("rating")
    @Expose
    var rating: String? = null,

    @SerializedName("reviewer")
    @Expose
    var reviewer: String? = null,

    @SerializedName("reviewer_email")
    @Expose
    var reviewer_email: String? = null,

    @SerializedName("review")
    @Expose
    var review: String? = null,

)
