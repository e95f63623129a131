/*
 * Declares one callback that hands an order id String to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface CancelClick {

    fun cancelClick(
        orderId : String
    )
}
