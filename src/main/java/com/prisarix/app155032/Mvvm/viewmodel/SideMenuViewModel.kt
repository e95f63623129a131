/*
 * Loads three side-menu lists from AmsServices and publishes each through its own LiveData. Each
 * public entry method starts a private fetch, which sets loading to true, runs the service Single
 * on a new thread and delivers the result on the main thread. On success the fetch clears loading,
 * posts the list and caches a Gson JSON copy of it in NewSharedPreference under a key for that
 * list. On error it only clears loading and logs. All subscriptions go into one
 * CompositeDisposable, and the three fetches share the loading flag.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class SideMenuViewModel : ViewModel() {

    private val spellService = AmsServices()
    /**
     * Holds every subscription made by the three fetch methods so they can be disposed together.
     */
    private val disposable = CompositeDisposable()

    val customerSideMenuResponseModel = MutableLiveData<List<CustomerSideMenuRespnse>>()
    val customerSideMenuCategoryRespnse = MutableLiveData<List<CustomerSideMenuCategoryRespnse>>()
    val customerSideMenuIncludeRespnse = MutableLiveData<List<CustomerSideMenuIncludeRespnse>>()

    /**
     * Shared by all three fetches: each start sets it true and each success or error sets it
     * false, so with overlapping requests it turns false when the first one finishes.
     */
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    fun menuLoadData(menuValue : String) {
        fetchSideMenuData(menuValue)

    }

    fun sideMenuCategoryData(menu: String) {
        fetchSideMenuCategoryData(menu)
    }
    fun sideMenuIncludeData(menu: String) {
        fetchSideMenuInclData(menu)
    }

    private fun fetchSideMenuData(menuValue : String) {
        loading.value = true
        // subscribeWith returns the observer itself, which is a Disposable and can be added to the
        // composite.
        disposable.addAll(
            spellService.getSideMenuData(menuValue)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerSideMenuRespnse>>() {
                    override fun onSuccess(value: List<CustomerSideMenuRespnse>) {
                        // Loading is reset first, so an exception from posting, serializing or
                        // storing is only logged and does not leave loading stuck at true.
                        try {

                            loading.value = false
                            customerSideMenuResponseModel.value = value
                            val gson = Gson()
                            val json: String = gson.toJson(value)
                            // The JSON copy under _menuData outlives this ViewModel and can be
                            // read back with Gson as a list of CustomerSideMenuRespnse.
                            NewSharedPreference.getInstance().putString("_menuData", json)
                            Log.e("check",customerSideMenuResponseModel.toString())
                        }catch (e : Exception){
                            Log.e("check",e.toString())
                        }


                    }

                    // A failure leaves both the LiveData and the cached JSON holding their earlier
                    // values.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks",e.toString())

                    }

                })
        )
    }



    private fun fetchSideMenuCategoryData(menu: String) {
        loading.value = true
        disposable.addAll(
            spellService.getSideMenuCatData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<CustomerSideMenuCategoryRespnse>>() {
                    override fun onSuccess(value: List<CustomerSideMenuCategoryRespnse>) {
                        try {

                            loading.value = false
                            customerSideMenuCategoryRespnse.value = value
                            val gson = Gson()
                            val json: String = gson.toJson(value)
                            // Cached under its own key, so it never overwrites the side menu or
                            // include data.
                            NewSharedPreference.getInstance().putString("_menuCategoryData", json)
                            Log.e("checkss",customerSideMenuCategoryRespnse.toString())
                        }catch (e : Exception){
                            Log.e("check",e.toString())
                        }


                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks",e.toString())

                    }

                })
        )

    }

    private fun fetchSideMenuInclData(menu: String) {
        loading.value = true
        disposable.addAll(
            spellService.getSideMenuPagesData(menu)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<CustomerSideMenuIncludeRespnse>>() {
                    override fun onSuccess(value: List<CustomerSideMenuIncludeRespnse>) {
                        try {

                            loading.value = false
                            customerSideMenuIncludeRespnse.value = value
                            val gson = Gson()
                            val json: String = gson.toJson(value)
                            NewSharedPreference.getInstance().putString("_menuIncludeData", json)
                        }catch (e : Exception){
                            Log.e("check",e.toString())
                        }


                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks",e.toString())
                    }

                })
        )
    }

}
