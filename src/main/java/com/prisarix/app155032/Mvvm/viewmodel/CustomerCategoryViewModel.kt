package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Loads the product categories and caches them as JSON under "productCategoryResponse", where
 * CustomerProductFirstLevelCategoryFragment reads them; and the blog categories, cached under
 * "blogCategoryResponse", where NewCustomerBlogCategoryFirstLevel looks up a category's children.
 */
class CustomerCategoryViewModel : ViewModel() {

    private val spellService = AmsServices()
    private val disposable = CompositeDisposable()

    val customerCategoryResponseModel = MutableLiveData<List<CustomerCategoryResponseModel>>()
    val blogCategoryResponseModel = MutableLiveData<List<CustomerCategoryResponseModel>>()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun fetchCategoryData() {
        FetchCategoryData(spellService.getCustomerMenuCatData(), "productCategoryResponse", customerCategoryResponseModel)
    }

    fun fetchBlogCategoryData() {
        FetchCategoryData(spellService.getCustomerBlogCatData(), "blogCategoryResponse", blogCategoryResponseModel)
    }

    private fun FetchCategoryData(
        call: Single<List<CustomerCategoryResponseModel>>,
        cacheKey: String,
        result: MutableLiveData<List<CustomerCategoryResponseModel>>
    ) {
        loading.value = true
        disposable.addAll(
            call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCategoryResponseModel>>() {
                    override fun onSuccess(value: List<CustomerCategoryResponseModel>) {
                        // Cached before it is published, so an observer that opens the next
                        // screen finds the cache.
                        NewSharedPreference.getInstance().putString(cacheKey, Gson().toJson(value))
                        loading.value = false
                        result.value = value
                    }

                    // On failure nothing is published and an earlier cache stays in place.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                        Log.e("CategoryError", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
