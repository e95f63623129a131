package com.prisarix.app155032

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity

import org.junit.Test

/**
 * The start command's host (./start): with the store replacement running, launches the launcher
 * NewMainActivity as a device would and prints the texts that its home screen shows.
 */
class Start : StoreTest() {

    @Test
    fun start() {
        val home = startHome()
        println("== ${home.title} ==")
        printTexts(home.window.decorView)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
