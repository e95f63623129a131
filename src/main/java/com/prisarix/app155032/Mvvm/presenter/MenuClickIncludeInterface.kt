/*
 * Callback passing five positional Strings: link, slug, body, date, page_id; order matters.
 */
package com.prisarix.app155032.Mvvm.presenter

interface MenuClickIncludeInterface {

    fun menuClickInclude(
        link: String,
        slug: String,
        body: String,
        date: String,
        page_id: String,
    )

}
