/*
 * Sends one product review through AmsServices and publishes the server's reply as LiveData.
 * defaultData forwards its five strings to reviewSubmitData. That method builds a
 * ReviewSubmitModel, sets loading to true, runs the request on a new thread and handles the reply
 * on the main thread. onCleared disposes any request still pending.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.prisarix.app155032.Mvvm.model.response.ReviewSubmit.SubmitReviewSubmitResponse
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ReviewSubmitViewModel : ViewModel() {
    /**
     * Receives each successful reply; a failed request leaves the previous value in place.
     */
    val submitReviewResponse = MutableLiveData<SubmitReviewSubmitResponse>()
    val forgetPasswordDataModel = MutableLiveData<PortalForgetPasswordResponse>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    fun defaultData(product_id:String, rating: String, reviewer:String, reviewer_email:String, review:String) {
        reviewSubmitData(product_id, rating, reviewer, reviewer_email, review)
    }



    private fun reviewSubmitData(product_id:String ,rating: String,reviewer:String,reviewer_email:String,review:String)   {
        // Fields go into the model in the order defaultData received them, and rating is sent as a
        // string.
        val model = ReviewSubmitModel( product_id,  rating,  reviewer,  reviewer_email,  review)
        // This assignment is synchronous on the caller's thread, so defaultData must be called
        // from the main thread.
        loading.value = true
        disposable.addAll(
            spellService.reviewSubmit(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SubmitReviewSubmitResponse>() {
                    override fun onSuccess(value: SubmitReviewSubmitResponse) {
                        try {
                            submitReviewResponse.value = value
                            loading.value = false
                        } catch (e: Exception) {
                            Log.e("check", e.toString())
                        }
                    }

                    // Only loading changes on failure, so observers of submitReviewResponse are
                    // not notified for a failed submit.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
