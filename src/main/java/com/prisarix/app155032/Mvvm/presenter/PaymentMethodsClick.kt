/*
 * Callback passing an id then a title, both Strings; their order matters.
 */
package com.prisarix.app155032.Mvvm.presenter

interface PaymentMethodsClick {

    fun methodclick(id: String, title: String)
}
