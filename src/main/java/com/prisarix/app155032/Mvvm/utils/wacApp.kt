package com.prisarix.app155032.Mvvm.utils

import android.app.Application
import android.content.Context

import com.prisarix.app155032.R

/**
 * The application: opens the preferences, reads whether this is a demo build and keeps the
 * application context for the service wiring, which reads the store URLs from the resources.
 */
class wacApp : Application() {

    companion object {
        /** A demo build (R.bool.is_demo) offers the portal's My Apps in the side menu. */
        @JvmField
        var IS_DEMO: Boolean = false

        lateinit var appContext: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        IS_DEMO = resources.getBoolean(R.bool.is_demo)
        NewSharedPreference.init(this)
    }
}
