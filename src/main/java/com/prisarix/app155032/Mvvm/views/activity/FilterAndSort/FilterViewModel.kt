/*
 * fetchAttributes drives the three LiveData fields. loading turns true at the call and false on
 * either outcome. Then attributesResponseModel gets the list on success, or defaultLoadError turns
 * true on failure. The request runs on a new thread and answers on the main thread, which is why
 * plain value assignment works in both callbacks. Its subscription stays in disposable until
 * onCleared.
 */
package com.prisarix.app155032.Mvvm.views.activity.FilterAndSort

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.CustomerExtraData
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Loads the store's product attributes, each with its terms, for the product filter.
 */
class FilterViewModel : ViewModel() {
    val attributesResponseModel = MutableLiveData<List<CustomerExtraData>>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * Each call adds another request without disposing an earlier one, so two quick calls can post
     * two lists in the order their responses arrive.
     */
    fun fetchAttributes() {
        loading.value = true
        disposable.addAll(
            spellService.getAttributes("products/attributes")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerExtraData>>() {
                    override fun onSuccess(t: List<CustomerExtraData>) {
                        loading.value = false
                        attributesResponseModel.value = t
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                        Log.e("AttributesApi", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes any pending request, so neither callback touches the LiveData after the
        // view model is gone.
        disposable.clear()
    }
}
