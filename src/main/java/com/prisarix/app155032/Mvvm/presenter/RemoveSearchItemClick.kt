/*
 * Declares remove, a callback that passes one String to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface RemoveSearchItemClick {

    fun remove(
        any: String,
    )
}
