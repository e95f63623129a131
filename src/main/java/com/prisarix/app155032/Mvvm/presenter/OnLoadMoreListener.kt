/*
 * Declares one argumentless callback, onLoadMore, for implementers to react to.
 */
package com.prisarix.app155032.Mvvm.presenter

interface OnLoadMoreListener {
    fun onLoadMore()
}
