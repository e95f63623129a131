package com.prisarix.app155032.Mvvm.views.activity.MainActivity

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Loads what the home needs: the store's default data, saved as the selected store that every
 * screen reads, and the dashboard sections.
 */
class NewMainViewModel : ViewModel() {

    private val spellService = AmsServices()
    private val disposable = CompositeDisposable()

    val defaultDataModel = MutableLiveData<DataStore>()
    val dashboardResponseModel = MutableLiveData<List<DashboardResponseModel>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Set true when the default data cannot be loaded; the home then opens the fail screen.
     */
    val defaultLoadError = MutableLiveData<Boolean>()

    fun fetchDefaultData() {
        FetchDefaultData()
    }

    fun fetchDashboardData() {
        FetchDashboardData()
    }

    private fun FetchDefaultData() {
        loading.value = true
        disposable.addAll(
            spellService.getDefaultData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DataStore>() {
                    // The store is saved before it is published, so the screens the observers
                    // build can read it.
                    override fun onSuccess(value: DataStore) {
                        NewSharedPreference.getInstance().setSelectedNewStore(value)
                        loading.value = false
                        defaultDataModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                        Log.e("DefaultDataError", e.toString())
                    }
                })
        )
    }

    private fun FetchDashboardData() {
        loading.value = true
        disposable.addAll(
            spellService.getDashboardData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<DashboardResponseModel>>() {
                    override fun onSuccess(value: List<DashboardResponseModel>) {
                        loading.value = false
                        dashboardResponseModel.value = value
                    }

                    // On failure the home keeps its bottom menu and shows no sections.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("DashboardError", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
