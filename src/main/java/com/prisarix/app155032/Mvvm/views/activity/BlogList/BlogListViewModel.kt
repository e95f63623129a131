/*
 * Loads blog data through AmsServices and publishes it as LiveData for a blog list screen. Each
 * public fetch method forwards to a private one, which sets loading, runs the service Single on a
 * new thread and handles the result on the main thread. The plain list, scroll and related fetches
 * all write into blogListResponseModel, so whichever finishes last replaces what observers see.
 * Taxonomy results go to taxonomyResponseModel instead. Every subscription joins one
 * CompositeDisposable, which onCleared clears so late results are dropped.
 */
package com.prisarix.app155032.Mvvm.views.activity.BlogList

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class BlogListViewModel : ViewModel() {
    /**
     * Passes the value unchanged to FetchTaxonomyList, whose results go to taxonomyResponseModel.
     */
    fun fetchTaxonomyList(value: String) {
        FetchTaxonomyList(value)
    }

    fun fetchBlogList(value: String) {
        FetchBlogList(value)
    }

    /**
     * FetchBlogListScroll calls the same getBlogList endpoint as fetchBlogList. Like it, it
     * replaces the published list rather than appending to it.
     */
    fun fetchBlogListScroll(value: String) {
        FetchBlogListScroll(value)
    }

    /**
     * RelatedBlogList also publishes into blogListResponseModel, so it can overwrite a list loaded
     * by the other fetches.
     */
    fun fetchRelatedBlogList(value: String) {
        RelatedBlogList(value)
    }

    fun fetchBlogData(value: String) {
        FetchBlogData(value)
    }

    /**
     * Only logs the outcome. No LiveData receives the fetched posts.
     */
    private fun FetchBlogData(value: String) {
        loading.value = true
        disposable.addAll(
            spellService.getBlogData(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        Log.e("BlogApi", "hit")
                    }

                    override fun onError(e: Throwable) {
                        Log.e("BlogApi", "fail")
                    }

                })
        )
    }

    /**
     * Shared output of the list, scroll and related fetches. Each success replaces the whole list.
     */
    val blogListResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    val taxonomyResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    /**
     * Only the list and scroll fetches set it, and only ever to true.
     */
    val defaultLoadError = MutableLiveData<Boolean>()

    private fun FetchTaxonomyList(value: String) {
        loading.value = true
        disposable.addAll(
            spellService.getTaxonomyList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    // Any exception inside is caught and logged, so a bad response never reaches
                    // the Rx error path.
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            loading.value = false
                            taxonomyResponseModel.value = t
                            // Reading index 0 throws on an empty list. For t = [], the empty list
                            // is still published and the catch logs an IndexOutOfBoundsException.
                            Log.e("TaxonomyResponse", taxonomyResponseModel.value!![0].slug.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("TaxonomyResponse1",e.toString())
                        }

                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("TaxonomyResponseError",e.toString())
                    }

                })
        )
    }

    private fun FetchBlogList(value: String) {
        loading.value = true
        disposable.addAll(
            spellService.getBlogList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    // The status write comes first. If it throws, the catch skips both the loading
                    // update and the list update.
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            // Stores "1" under Constants.isLoadStatus on every success, including
                            // an empty list.
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "1")
                            loading.value = false
                            blogListResponseModel.value = t
                            Log.e("BlogListApi", "hit")
                        } catch (e: Exception) {
                            Log.e("BlogListApi",e.toString())
                        }
                    }

                    // Any failure ends loading and sets defaultLoadError. An HttpException's error
                    // body is also published as a one-element list, so observers must read message
                    // to tell it from real posts.
                    override fun onError(e: Throwable) {
                        // Both flags are set before any parsing, so observers see them even if the
                        // error body cannot be read.
                        loading.value = false
                        defaultLoadError.value = true
                        try {
                            Log.e("String",e.toString())
                            // Only HTTP error responses carry a body to parse. Network and other
                            // failures stop after the flags are set.
                            if (e is HttpException) {
                                val body = e.response()?.errorBody()
                                val gson = Gson()
                                // The error body is parsed as a BlogListResponseModel, so its
                                // fields, such as message, are read through the post model.
                                val adapter = gson.getAdapter(BlogListResponseModel::class.java)
                                try {
                                    val errorResponse = adapter.fromJson(body?.string())
                                    Log.d("test", " code = "+ errorResponse.message)
                                    blogListResponseModel.value = listOf(errorResponse)
                                } catch (e: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                            }
                        }catch (e:Exception){

                        }

                    }

                })
        )
    }

    /**
     * Same in effect as FetchBlogList: same endpoint, same isLoadStatus write, same replacement of
     * blogListResponseModel and same error handling.
     */
    private fun FetchBlogListScroll(value: String) {

        loading.value = true
        disposable.addAll(
            spellService.getBlogList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "1")
                            loading.value = false
                            blogListResponseModel.value = t
                            Log.e("BlogListApi", "hit")
                        } catch (e: Exception) {
                            Log.e("BlogListApi",e.toString())
                        }
                    }

                    // On any error, loading ends and defaultLoadError becomes true. An
                    // HttpException additionally publishes its parsed error body as a one-element
                    // list.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                        try {
                            Log.e("String",e.toString())
                            if (e is HttpException) {
                                val body = e.response()?.errorBody()
                                val gson = Gson()
                                val adapter = gson.getAdapter(BlogListResponseModel::class.java)
                                try {
                                    // The body is consumed by this read. Unchecked parse errors
                                    // fall through to the outer catch; loading has ended already.
                                    val errorResponse = adapter.fromJson(body?.string())
                                    Log.d("test", " code = "+ errorResponse.message)
                                    blogListResponseModel.value = listOf(errorResponse)
                                } catch (e: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                            }
                        }catch (e:Exception){

                        }

                    }

                })
        )
    }

    /**
     * On failure this fetch neither sets defaultLoadError nor publishes anything. Only loading is
     * ended.
     */
    private fun RelatedBlogList(value: String) {
        loading.value = true
        disposable.addAll(
            spellService.getRelatedBlogList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            loading.value = false
                            blogListResponseModel.value = t
                            Log.e("RelatedBlogApi", "hit")
                        } catch (e: Exception) {
                            Log.e("RelatedBlogApi",e.toString())
                        }

                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("RelatedBlogApi",e.toString())
                    }

                })
        )
    }

    /**
     * Clearing disposes every pending request, so no callback writes to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
