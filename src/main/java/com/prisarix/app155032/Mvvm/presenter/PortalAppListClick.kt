package com.prisarix.app155032.Mvvm.presenter

/**
 * Three positional Strings. Swapping clientId and clientSecret compiles without warning.
 */
interface PortalAppListClick {

    fun _portalAppListClickListener(
        clientId: String,
        clientSecret: String,
        appName: String,
    )
}
