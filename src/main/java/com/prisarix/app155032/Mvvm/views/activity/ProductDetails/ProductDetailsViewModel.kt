/*
 * Loads the product shown on the details screen, its first reviews and, on request, all of its
 * reviews. Each request publishes to its own LiveData after switching back to the main thread. All
 * subscriptions are held in one CompositeDisposable, which onCleared clears. Only the details
 * request updates loading and defaultLoadError. A failed review request is only logged, so the
 * list on screen stays as it was.
 */
package com.prisarix.app155032.Mvvm.views.activity.ProductDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The product of the details screen, its first reviews and all its reviews.
 */
class ProductDetailsViewModel : ViewModel() {
    val productDetailsResponseModel = MutableLiveData<ProductResonseModel>()
    val productReviewsResponseModel = MutableLiveData<List<ProductReviewsResponseModel>>()
    /**
     * This is kept apart from productReviewsResponseModel so the screen can tell the full list
     * from the first page.
     */
    val allReviewsResponseModel = MutableLiveData<List<ReviewModelClass>>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun fetchProductDetails(productId: String) {
        // The value is set synchronously, so this must be called on the main thread.
        loading.value = true
        disposable.addAll(
            spellService.getCustomerProductDetailsData(productId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ProductResonseModel>() {
                    // This runs on the main thread because of observeOn, which is why setValue can
                    // be used.
                    override fun onSuccess(t: ProductResonseModel) {
                        loading.value = false
                        productDetailsResponseModel.value = t
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                        Log.e("ProductDetails", e.toString())
                    }
                })
        )
    }

    /**
     * The first REVIEW_PAGE_SIZE reviews, shown under the product.
     */
    fun fetchProductReviews(productId: String) {
        // The first page, "1", of REVIEW_PAGE_SIZE reviews is requested; page and size are passed
        // as text.
        disposable.addAll(
            spellService.getCustomerReviesProductData("1", REVIEW_PAGE_SIZE, productId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ProductReviewsResponseModel>>() {
                    override fun onSuccess(t: List<ProductReviewsResponseModel>) {
                        productReviewsResponseModel.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("ReviewsUrl", e.toString())
                    }
                })
        )
    }

    /**
     * Every review of the product, up to ALL_REVIEWS_SIZE in one page.
     */
    fun fetchAllReviews(productId: String) {
        // Only one page is requested, so a product with more than ALL_REVIEWS_SIZE reviews shows
        // just the first 100.
        disposable.addAll(
            spellService.getProductReviewList("1", ALL_REVIEWS_SIZE, productId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ReviewModelClass>>() {
                    override fun onSuccess(t: List<ReviewModelClass>) {
                        allReviewsResponseModel.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("ProductReviewsApi", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending requests, so no result is published after the view model is
        // gone.
        disposable.clear()
    }

    companion object {
        /**
         * These are kept as strings because the service takes text; the activity converts this one
         * with toInt to compare it with a list size.
         */
        const val REVIEW_PAGE_SIZE = "5"
        const val ALL_REVIEWS_SIZE = "100"
    }
}
