/*
 * Callback passing a String, an Int, nullable option Strings and a default String.
 */
package com.prisarix.app155032.Mvvm.presenter

import java.util.ArrayList

interface OpenVariationItem {

    fun valueAddVariation(
        string: String,
        any: Int,
        options: ArrayList<String?>,
        _defaultValue: String
    )
}
