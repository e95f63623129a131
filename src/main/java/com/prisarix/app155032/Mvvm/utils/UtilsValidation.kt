package com.prisarix.app155032.Mvvm.utils

import android.content.Context

import com.prisarix.app155032.Utils.Helper

/**
 * Checks made before a screen goes to the network.
 */
object UtilsValidation {

    /** true when the device has a connected network. */
    fun isOnline(context: Context): Boolean {
        return Helper.isConnected(context)
    }
}
