/*
 * Declares adapterClick, a callback that passes one value String to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface VariationItemClick {

    fun adapterClick(
        value: String,
    )
}
