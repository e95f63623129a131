package com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Product pages for the product list and search screens. Every page, first or next, is published
 * to the one portalAppListResponseModel; the observers decide from Constants.isLoadStatus whether
 * to append it.
 */
class ProductViewModel : ViewModel() {
    val portalAppListResponseModel = MutableLiveData<List<ProductResonseModel>>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * Category, featured and search queries ("category=..", "featured=1..", "search=..") go to
     * the store's search-products call.
     */
    fun fetchSearchPortalAppList(value_: String) {
        fetchProducts(spellService.getProductSearchList(value_), "SearchProductsApi")
    }

    /**
     * First page of the sale and new-product sections ("on_sale=1..", "order=desc&orderby=date..")
     * from the store's plain products call.
     */
    fun fetchNewProductAppList(value_: String) {
        fetchProducts(spellService.getNewProductSearchList(value_), "NewProductsApi")
    }

    /**
     * Next pages of the sale and new-product sections; same call as fetchNewProductAppList.
     */
    fun fetchNewScrollProductAppList(value_: String) {
        fetchProducts(spellService.getNewProductSearchList(value_), "NewProductsScrollApi")
    }

    private fun fetchProducts(request: Single<List<ProductResonseModel>>, tag: String) {
        loading.value = true
        disposable.addAll(
            request
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ProductResonseModel>>() {
                    override fun onSuccess(t: List<ProductResonseModel>) {
                        try {
                            // "1" before publishing: the list observers append a page only while
                            // isLoadStatus reads "1", and reset it to "0" when they do.
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "1")
                            loading.value = false
                            defaultLoadError.value = false
                            portalAppListResponseModel.value = t
                        } catch (e: Exception) {
                            Log.e(tag, e.toString())
                        }
                    }

                    // A failed page publishes nothing, so the list keeps what it has and paging
                    // stays closed.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                        Log.e(tag, e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
