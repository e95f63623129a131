/*
 * Callback passing three positional Strings; swapping value, id or title still compiles.
 */
package com.prisarix.app155032.Mvvm.presenter

interface BlogClickInterface {

    fun adapterClickBlog(
        value: String,
        id: String,
        title: String,
    )

}
