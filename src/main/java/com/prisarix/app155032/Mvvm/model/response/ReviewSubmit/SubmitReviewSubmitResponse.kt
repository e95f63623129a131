package com.prisarix.app155032.Mvvm.model.response.ReviewSubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of products/submit-reviews.
 */
data class SubmitReviewSubmitResponse(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("id")
    @Expose
    var id: Int? = null,

)
