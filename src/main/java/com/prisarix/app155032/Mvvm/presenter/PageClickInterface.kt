/*
 * Callback passing three positional Strings, value, id and title; a swap still compiles.
 */
package com.prisarix.app155032.Mvvm.presenter

interface PageClickInterface {

    fun adapterClick(
        value: String,
        id: String,
        title: String,
    )

}
