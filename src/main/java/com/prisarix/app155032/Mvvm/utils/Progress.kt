package com.prisarix.app155032.Mvvm.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity

/**
 * A spinner over the screen while a list loads: show() and hide() as for any Dialog.
 */
class Progress(activity: FragmentActivity) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(activity))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
