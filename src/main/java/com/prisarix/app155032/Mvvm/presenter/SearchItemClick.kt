package com.prisarix.app155032.Mvvm.presenter

/**
 * The order is value_ then text. Both are Strings, so a swap still compiles.
 */
interface SearchItemClick {

    fun searchClick(
        value_: String,
        text: String,
    )

}
