/*
 * Callback passing id, method_id, cost as a Float, and title, in that order.
 */
package com.prisarix.app155032.Mvvm.presenter

interface ShippingMethodsClick {

    fun methodclick(
        id: String,
        method_id: String,
        cost: Float,
        title: String,
    )
}
