package com.prisarix.app155032.Mvvm.model

/**
 * A language the app offers: its English name, its name in the language itself, and its code
 * ("ar-ar"). Built in the app, not read from JSON.
 */
data class CustomerLanguageModel(

    var name: String? = null,

    var nativeName: String? = null,

    var code: String? = null,

)
