/*
 * Runs customer sign-in and lost-password requests against the store through AmsServices, and
 * publishes each answer to its own LiveData. Both take the same path: loading goes true, the call
 * runs on a new thread, and the outcome comes back on the main thread, where loading goes false
 * before the answer or the error flag is set. The companion's errorBody is also used by the
 * account and orders view models to turn HTTP refusals into their models.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.prisarix.app155032.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Customer sign-in and lost password. A refusal from the store (an HTTP error) is parsed from
 * its error body into the same model, so observers read its message; only a failure without an
 * answer (no connection) goes to defaultLoadError.
 */
class CustomerLoginViewModel : ViewModel() {
    /**
     * Receives both accepted and refused sign-ins, so an observer tells them apart by the model's
     * content, not by which callback ran.
     */
    val loginResponseModel = MutableLiveData<CustomerLoginResponse>()
    val forgetPasswordResponseModel = MutableLiveData<ForgetResonse>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    /**
     * Shared by both requests; if a sign-in and a password request overlap, it turns false when
     * the first of them ends.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Only ever set to true in this class; because LiveData keeps its last value, an observer
     * attached later receives that true again.
     */
    val defaultLoadError = MutableLiveData<Boolean>()

    fun signIn(email: String, password: String) {
        fetchLoginData(email, password)
    }

    fun forgetPassword(email: String) {
        fetchForgetPasswordData(email)
    }

    private fun fetchLoginData(email: String, password: String) {
        loading.value = true
        // The call runs on a new thread and its callbacks run on the main thread, where LiveData
        // may be set; the disposable is kept so onCleared can cancel it.
        disposable.addAll(
            spellService.getCustomerLogin(CustomerLoginRegisterRequestModel(email, password))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerLoginResponse>() {
                    override fun onSuccess(value: CustomerLoginResponse) {
                        loading.value = false
                        loginResponseModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CustomerLoginError", e.toString())
                        // A 4xx or 5xx answer with a JSON body becomes a CustomerLoginResponse
                        // here; a timeout or missing network is not an HttpException and yields
                        // null.
                        val refusal = errorBody(e, CustomerLoginResponse::class.java)
                        if (refusal != null) {
                            loginResponseModel.value = refusal
                        } else {
                            defaultLoadError.value = true
                        }
                    }
                })
        )
    }

    private fun fetchForgetPasswordData(email: String) {
        loading.value = true
        disposable.addAll(
            spellService.getCustomerForgetPassword(CustomerForgetPaaawordRequestModel(email))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ForgetResonse>() {
                    override fun onSuccess(value: ForgetResonse) {
                        loading.value = false
                        forgetPasswordResponseModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CustomerForgetError", e.toString())
                        val refusal = errorBody(e, ForgetResonse::class.java)
                        if (refusal != null) {
                            forgetPasswordResponseModel.value = refusal
                        } else {
                            defaultLoadError.value = true
                        }
                    }
                })
        )
    }

    override fun onCleared() {
        disposable.clear()
    }

    companion object {
        /**
         * The store's error body read as [type], or null when e is not an HTTP error or its body
         * is not JSON. The body can be read only once.
         */
        fun <T> errorBody(e: Throwable, type: Class<T>): T? {
            if (e !is HttpException) return null
            return try {
                // If the response or its error body is null, Gson receives null and returns null.
                // A JSON body of another shape still parses, with unmatched fields left null.
                Gson().fromJson(e.response()?.errorBody()?.string(), type)
            } catch (ex: Exception) {
                // Malformed JSON throws; returning null sends the caller to defaultLoadError.
                Log.e("CustomerErrorBody", ex.toString())
                null
            }
        }
    }
}
