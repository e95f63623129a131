package com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main

import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel

/**
 * A product review as the all-reviews list reads it: the same JSON, from the same URL, as
 * ProductReviewsResponseModel.
 */
typealias ReviewModelClass = ProductReviewsResponseModel
