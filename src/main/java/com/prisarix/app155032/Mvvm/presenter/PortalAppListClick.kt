package com.prisarix.app155032.Mvvm.presenter

/**
 * Three positional Strings. Swapping clientId and clientScret compiles without warning.
 */
interface PortalAppListClick {

    fun _portalAppListClickListner(
        clientId: String,
        clientScret: String,
        appName: String,
    )
}
