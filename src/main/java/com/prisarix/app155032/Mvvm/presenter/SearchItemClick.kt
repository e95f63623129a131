package com.prisarix.app155032.Mvvm.presenter

/**
 * The order is value then text. Both are Strings, so a swap still compiles.
 */
interface SearchItemClick {

    fun searchClick(
        value: String,
        text: String,
    )

}
