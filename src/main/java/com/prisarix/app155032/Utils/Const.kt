package com.prisarix.app155032.Utils

/**
 * Intent extra names.
 */
object Const {

    /** The Bundle a screen is opened with; the product list reads it as "extra". */
    const val extra = "extra"
}
