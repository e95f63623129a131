/*
 * Declares sortClick, a callback that passes one id String to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface SortClick {
    fun sortClick(id : String)
}
