package com.prisarix.app155032.Mvvm.presenter

/**
 * clientSecret is Any, so implementers must check its runtime type before use.
 */
interface MultiSiteSelect {

    fun selectSite(
        clientId: String,
        clientSecret: Any,
    )
}
