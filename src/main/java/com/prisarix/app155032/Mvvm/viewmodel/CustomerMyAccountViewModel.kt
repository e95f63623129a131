/*
 * Loads the signed-in customer's details, updates the profile and signs the customer out. Each
 * call goes through the one private request method, which runs it on a new thread, returns on the
 * main thread and publishes to the LiveData it was given. All three calls share loading and
 * defaultLoadError.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.prisarix.app155032.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in customer's details, profile update and sign-out. A store refusal arrives as a
 * model with only message set (see CustomerLoginViewModel.errorBody).
 */
class CustomerMyAccountViewModel : ViewModel() {
    /**
     * Each of the three LiveData receives both the store's success answer and its parsed refusal.
     */
    val userDetailsModel = MutableLiveData<CustomerUserDetailsModel>()
    val updateProfileModel = MutableLiveData<CustomerUserDetailsModel>()
    val logoutResponseModel = MutableLiveData<CustomerUserDetailsModel>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * GET user/{userId}.
     */
    fun fetchUserDetails(userId: String) {
        request(spellService.getUserDetails(userId), userDetailsModel)
    }

    /**
     * POST user/profile; the answer is the customer as saved.
     */
    fun saveProfile(request: CustomerEditProfileRequest) {
        request(spellService.sendProfileData(request), updateProfileModel)
    }

    /**
     * GET user/logout?user_id={userId}.
     */
    fun logout(userId: String) {
        // With userId "42" the path is "user/logout?user_id=42"; the id is inserted as given.
        request(spellService.getUserLogout("user/logout?user_id=$userId"), logoutResponseModel)
    }

    private fun request(
        call: Single<CustomerUserDetailsModel>,
        target: MutableLiveData<CustomerUserDetailsModel>
    ) {
        // Set before subscribing, so callers start these requests from the main thread.
        loading.value = true
        disposable.addAll(
            call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>() {
                    override fun onSuccess(value: CustomerUserDetailsModel) {
                        loading.value = false
                        target.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CustomerAccountError", e.toString())
                        // Uses the login model's parser, so any HTTP error with a JSON body lands
                        // in target rather than in defaultLoadError; only failures without a store
                        // answer raise the flag.
                        val refusal = CustomerLoginViewModel.errorBody(e, CustomerUserDetailsModel::class.java)
                        if (refusal != null) {
                            target.value = refusal
                        } else {
                            defaultLoadError.value = true
                        }
                    }
                })
        )
    }

    /**
     * Cancels any request still running, so a late answer never sets LiveData after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        disposable.clear()
    }
}
