/*
 * Declares languageClick, a callback that passes one code String to its implementer.
 */
package com.prisarix.app155032.Mvvm.presenter

interface SelectMultiLanguage {

    fun languageClick(
        code: String,
    )
}
