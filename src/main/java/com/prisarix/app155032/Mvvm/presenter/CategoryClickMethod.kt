/*
 * Callback with four positional arguments: Int value, String name, Int type, Int position.
 */
package com.prisarix.app155032.Mvvm.presenter

interface CategoryClickMethod {

    fun _categoryClickMethod(value: Int, name: String, type: Int, position: Int)
}
