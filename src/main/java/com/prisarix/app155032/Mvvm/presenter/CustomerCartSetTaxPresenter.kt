/*
 * Callback passing two Doubles, tax then total; swapping them still compiles.
 */
package com.prisarix.app155032.Mvvm.presenter

interface CustomerCartSetTaxPresenter {

    fun setCartTax(
        tax: Double,
        total:Double
    )
}
