/*
 * Fetches one post for a caller-supplied value and publishes it through LiveData for a view to
 * observe. fetchCustomPostData forwards to the private fetcher. That fetcher sets loading, runs
 * the service call on a new thread and handles the result on the main thread, where the LiveData
 * fields are written. Each subscription joins a CompositeDisposable that onCleared clears, so a
 * result that arrives after the ViewModel is gone is dropped.
 */
package com.prisarix.app155032.Mvvm.views.activity.BlogDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomPostViewModel : ViewModel() {
    fun fetchCustomPostData(value: String) {
        FetchCustomPostData(value)
    }

    /**
     * Holds the latest successfully fetched post. An error leaves it unchanged.
     */
    val customPostResponseModel = MutableLiveData<BlogListResponseModel>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val errorLoading = MutableLiveData<Boolean>()

    private fun FetchCustomPostData(value: String) {
        loading.value = true
        disposable.addAll(spellService.getCustomPostData(value)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BlogListResponseModel>() {
                override fun onSuccess(t: BlogListResponseModel) {
                    try {
                        loading.value = false
                        customPostResponseModel.value = t
                        // If reading title.rendered throws, the catch only logs it, and the post
                        // set above stays published.
                        Log.e("CustomPostResponse", customPostResponseModel.value!!.title.rendered.toString())
                    } catch (e: Exception) {
                        Log.e("CustomPostResponse1",e.toString())
                    }

                }

                // A failure only ends loading and is logged. Observers keep whatever post they
                // last received.
                override fun onError(e: Throwable) {
                    loading.value = false
                    Log.e("CustomPostError",e.toString())
                }

            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
