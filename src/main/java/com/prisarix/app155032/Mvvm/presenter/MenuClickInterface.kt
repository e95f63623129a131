/*
 * Callback passing seven positional Strings from objects to date; any misordering still compiles
 * unnoticed.
 */
package com.prisarix.app155032.Mvvm.presenter

interface MenuClickInterface {

    fun menuClick(
        objects: String,
        type: String,
        url: String,
        object_id: String,
        post_content: String,
        title: String,
        date: String
    )

}
