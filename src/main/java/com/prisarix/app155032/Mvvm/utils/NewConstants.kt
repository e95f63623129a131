package com.prisarix.app155032.Mvvm.utils

/**
 * Fragment tags.
 */
object NewConstants {

    /** Tag and back-stack name of the customer sign-in fragment. */
    const val customerSignInFrag = "customerSignInFrag"
}
