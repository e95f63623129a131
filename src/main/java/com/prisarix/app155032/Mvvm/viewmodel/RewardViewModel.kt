/*
 * Fetches the customer's reward-redeem data and stores it as JSON in NewSharedPreference, without
 * posting it to a LiveData. _redeemRewardData starts the request: loading goes true at once and
 * false when the request succeeds or fails. Callbacks run on the main thread.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.Rewards.RewardRedeem
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class RewardViewModel : ViewModel() {
    val _rewardRedeem = MutableLiveData<RewardRedeem>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    fun _redeemRewardData() {
        fetchDefaultData()
    }

    private fun fetchDefaultData() {
        // Set on the caller's thread, so _redeemRewardData must be called on the main thread.
        loading.value = true
        disposable.addAll(
            spellService.getRedeemData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<RewardRedeem>() {
                    override fun onSuccess(value: RewardRedeem) {
                        try {
                            // Gson serialises the whole response under the key
                            // "CustomerRewardRedeemModel", and each success overwrites the earlier
                            // entry. Anything that reads it must parse the JSON back into
                            // RewardRedeem.
                            val json: String = Gson().toJson(value)
                            NewSharedPreference.getInstance().putString("CustomerRewardRedeemModel", json)
                            loading.value = false
                            Log.e("RewardApi", "hit")
                        } catch (e: Exception) {
                            Log.e("RewardApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failure leaves any earlier stored JSON untouched.
                        loading.value = false
                        Log.e("RewardApiFail", e.toString())
                    }
                })
        )
    }
}
