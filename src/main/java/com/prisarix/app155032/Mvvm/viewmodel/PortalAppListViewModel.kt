/*
 * Fetches the portal user's app list by wrapping the user id in RequestAppListModel and calling
 * AmsServices.portalAppList on a new thread. The answer comes back on the main thread, where
 * loading, then defaultLoadError, then the list are set, in that order.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestAppListModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in portal user's apps (portal user-app), published to portalAppListModel.
 */
class PortalAppListViewModel : ViewModel() {
    val portalAppListModel = MutableLiveData<PortalAppListResponseModel>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun fetchPortalAppList(userId: String) {
        fetchAppList(RequestAppListModel(userId))
    }

    private fun fetchAppList(model: RequestAppListModel) {
        loading.value = true
        disposable.addAll(
            spellService.portalAppList(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PortalAppListResponseModel>() {
                    override fun onSuccess(value: PortalAppListResponseModel) {
                        loading.value = false
                        // A success sets the error flag back to false, so after a failed try
                        // followed by a successful retry, observers see false before the list
                        // arrives.
                        defaultLoadError.value = false
                        portalAppListModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        // Any failure, an HTTP refusal included, only raises the flag;
                        // portalAppListModel keeps its last value.
                        defaultLoadError.value = true
                        Log.e("PortalAppListApi", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the request if it is still running.
        disposable.clear()
    }
}
