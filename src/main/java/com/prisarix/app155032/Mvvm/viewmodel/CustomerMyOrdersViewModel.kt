/*
 * Loads the signed-in customer's order list and a single order's details from the store, each on a
 * new thread, with its answer delivered on the main thread. The two calls publish to separate
 * LiveData but share loading and defaultLoadError. Only the details call turns a store refusal
 * into a model; a failed list call always raises defaultLoadError.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in customer's orders and one order's details.
 */
class CustomerMyOrdersViewModel : ViewModel() {
    /**
     * Holds the list as the store returns it; it is not sorted here.
     */
    val myOrdersModel = MutableLiveData<List<CustomerMyOrdersModel>>()
    val orderDetailsModel = MutableLiveData<CustomerMyOrdersModel>()
    private val disposable = CompositeDisposable()
    private val spellService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * GET orders?customer={userId}, newest first as the store sends them.
     */
    fun fetchMyOrders(userId: String) {
        // With userId "42" the request path is "orders?customer=42"; the id is inserted as given.
        loading.value = true
        disposable.addAll(
            spellService.getMyOrders("orders?customer=$userId")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerMyOrdersModel>>() {
                    override fun onSuccess(value: List<CustomerMyOrdersModel>) {
                        loading.value = false
                        myOrdersModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        // Any failure, a store refusal included, only raises the flag;
                        // myOrdersModel keeps its earlier list.
                        defaultLoadError.value = true
                        Log.e("MyOrdersError", e.toString())
                    }
                })
        )
    }

    /**
     * POST orderdetails with {"order_id", "customer_id"}.
     */
    fun fetchOrderDetails(orderId: String, userId: String) {
        // Both ids are added as JSON strings, so "7" and "42" give
        // {"order_id":"7","customer_id":"42"}.
        val body = JsonObject()
        body.addProperty("order_id", orderId)
        body.addProperty("customer_id", userId)
        loading.value = true
        disposable.addAll(
            spellService.orderDetails(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerMyOrdersModel>() {
                    override fun onSuccess(value: CustomerMyOrdersModel) {
                        loading.value = false
                        orderDetailsModel.value = value
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("OrderDetailsError", e.toString())
                        // An HTTP error with a JSON body is parsed as CustomerMyOrdersModel and
                        // published like an order, so observers check its content.
                        val refusal = CustomerLoginViewModel.errorBody(e, CustomerMyOrdersModel::class.java)
                        if (refusal != null) {
                            orderDetailsModel.value = refusal
                        } else {
                            defaultLoadError.value = true
                        }
                    }
                })
        )
    }

    override fun onCleared() {
        // Cancels both requests if they are still running.
        disposable.clear()
    }
}
