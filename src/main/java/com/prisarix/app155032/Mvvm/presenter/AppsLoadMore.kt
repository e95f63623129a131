/*
 * Declares one callback, _loadmore, that passes a single Int to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface AppsLoadMore {

    fun _loadmore(value: Int)
}
