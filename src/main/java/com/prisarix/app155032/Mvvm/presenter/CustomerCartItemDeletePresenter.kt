/*
 * Declares CartItemDelete, a callback that reports a status String to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface CustomerCartItemDeletePresenter {

    fun CartItemDelete(
       status : String ,
    )
}
