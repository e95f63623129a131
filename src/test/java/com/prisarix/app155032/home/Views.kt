package com.prisarix.app155032.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The first TextView under this view (itself included) that shows exactly text, or null.
 */
internal fun View.findText(text: String): TextView? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findText(text)?.let { return it }
        }
    }
    return null
}
