/*
 * Callback passing a name then a termId, both Strings, so a swap compiles.
 */
package com.prisarix.app155032.Mvvm.presenter

interface MenuClickICategoryInterface {

    fun menuClickCategoryInclude(
        name: String,
        termId: String,
    )

}
