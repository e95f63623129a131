/*
 * Loads the list of settings through AmsServices, publishes it as LiveData and caches it as JSON
 * in NewSharedPreference under "responseSettingData". fetchSettingData starts the request, and the
 * callbacks run on the main thread. loading shows whether a request is in flight.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class SettingViewModel : ViewModel() {
    /**
     * Holds the last list received; an empty list is published as it is, and a failure keeps the
     * old value.
     */
    val customerSettingModel = MutableLiveData<List<SettingResponse>>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    fun fetchSettingData() {
        FetchSettingData()
    }

    private fun FetchSettingData() {
        loading.value = true
        disposable.addAll(
            spellService.getSettingData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<SettingResponse>>() {
                    override fun onSuccess(value: List<SettingResponse>) {
                        try {
                            // loading turns false before the list is assigned, so loading
                            // observers are notified before data observers.
                            loading.value = false
                            customerSettingModel.value = value
                            // The cache holds the same list as customerSettingModel and is
                            // rewritten on every success.
                            val json: String = Gson().toJson(value)
                            NewSharedPreference.getInstance().putString("responseSettingData", json)
                            // Reads back the value just stored, only to log it.
                            Log.e("checkss1", NewSharedPreference.getInstance().getString("responseSettingData"))
                        } catch (e: Exception) {
                            Log.e("checkss23", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checkss13", e.toString())
                    }
                })
        )
    }
}
