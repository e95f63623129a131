/*
 * Callback passing a value String, an Int position and a variationHeading String.
 */
package com.prisarix.app155032.Mvvm.presenter

interface VariationCondition {

    fun selectVariation(
        value: String,
        position: Int,
        variationHeading: String,
    )
}
