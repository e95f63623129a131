package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Loads the blog categories and caches them as JSON under "blogCategoryResponse", where the
 * second-level screen (NewCustomerBlogCategoryFirstLevel) looks up a category's children.
 */
class CustomerBlogCategoryViewModel : ViewModel() {

    private val spellService = AmsServices()
    private val disposable = CompositeDisposable()

    val blogCategoryResponseModel = MutableLiveData<List<CustomerCategoryResponseModel>>()
    val loading = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()

    fun fetchBlogCategoryData() {
        FetchBlogCategoryData()
    }

    private fun FetchBlogCategoryData() {
        loading.value = true
        disposable.addAll(
            spellService.getCustomerBlogCatData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCategoryResponseModel>>() {
                    override fun onSuccess(value: List<CustomerCategoryResponseModel>) {
                        // Cached before it is published, so a tap on a row finds the cache.
                        NewSharedPreference.getInstance()
                            .putString("blogCategoryResponse", Gson().toJson(value))
                        loading.value = false
                        blogCategoryResponseModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        loadError.value = true
                        Log.e("BlogCategoryError", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
