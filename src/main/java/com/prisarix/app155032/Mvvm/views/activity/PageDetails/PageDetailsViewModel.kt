/*
 * Loads page lists from AmsServices for the page-details screens and publishes them through
 * LiveData. Each public entry point forwards to a private loader: one calls getPageData and the
 * other calls getPageData_. Both loaders set loading to true, run the request on a new thread and
 * deliver the result on the main thread. On success the untyped value is cast to a list of
 * BlogListResponseModel and posted to pagesDataResponseModel; on failure loading is cleared and
 * loadError is raised. Every subscription is held in one CompositeDisposable, which onCleared
 * clears.
 */
package com.prisarix.app155032.Mvvm.views.activity.PageDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class PageDetailsViewModel : ViewModel() {

    val pagesDataResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    val loading = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()

    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()


    fun fetchPageData(value_: String) {
        FetchPageData(value_)
    }

    fun fetchPageData_(value_: String) {
        FetchPageData_(value_)
    }

    private fun FetchPageData_(value_: String) {
        loading.value = true
        disposable.addAll(spellService.getPageData_(value_).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(value: Any) {

                    try {

                        // The cast does not check element types, so only a value that is not a
                        // List throws here. In that case the catch only logs and neither LiveData
                        // is updated.
                        var response = value as List<BlogListResponseModel>
                        pagesDataResponseModel.value = response
                        loading.value = false



                        Log.e("PageApi", "hit")
                    } catch (e: Exception) {

                        Log.e("PageApi1", "error")
                    }

                }

                override fun onError(e: Throwable) {

                    loading.value = false
                    loadError.value = true
                    Log.e("PageApiFail", "fail")
                }

            })
        )
    }

    private fun FetchPageData(value_: String) {
        loading.value = true
        disposable.addAll(spellService.getPageData(value_).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(value: Any) {

                    try {


                        // Here loading is cleared before the list is posted. Reading element 0 for
                        // the log throws on an empty list, but that is caught after both LiveData
                        // values have already been set.
                        var response = value as List<BlogListResponseModel>
                        loading.value = false
                        pagesDataResponseModel.value = response
                        Log.e("PagesReponse", response.get(0).title.rendered.toString())


                    } catch (e: Exception) {

                        Log.e("PagesReponse1", e.toString())
                    }

                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    loadError.value = true
                    Log.e("PagesReponseError", e.toString())
                }
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
