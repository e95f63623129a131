/*
 * Hosts the settings screen. onCreate first tints the status bar through setUiColor, then on first
 * creation puts a CustomerSettingsFragment into R.id.coniainerSettings under the back-stack name
 * "SettingsFragment". onBackPressed finishes the activity when that one entry is all that is left,
 * so back never shows an empty container.
 */
package com.prisarix.app155032.Mvvm.views.activity.Settings

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerSettingsFragment
import com.prisarix.app155032.R

class CustomerSettingsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private val fragment: Fragment
        get() = CustomerSettingsFragment.newInstance()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_customer_settings)
            setUiColor()
            mFragment = fragment
            // Skipped on recreation, because the FragmentManager restores the fragment and back
            // stack itself.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.coniainerSettings, CustomerSettingsFragment.newInstance(), "SettingsFragment")
                .addToBackStack("SettingsFragment")
                .commit()

        }

       /**
        * The !! reads sit outside the try, so a missing store, theme or base_style throws
        * NullPointerException. Only the window calls are guarded.
        */
       fun setUiColor()
        {
            val selectedNewStore=NewSharedPreference.getInstance().selectedNewStore
            val theme=selectedNewStore!!.theme
            baseStyle = theme!!.base_style!!
            try {

                /*CHANGE COLOR OF STATUS BAR*/

                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Color.parseColor takes forms such as "#FF0000". A value it cannot parse throws,
                // the empty catch drops the exception, and the status bar keeps its current color.
                window.statusBarColor = Color.parseColor(baseStyle?.header_primary_color)
            }catch (e:Exception){}

        }


        override fun onBackPressed() {
            // Count 1 means only the settings entry remains, so the activity finishes. Deeper
            // entries are popped one at a time.
            if (supportFragmentManager.backStackEntryCount == 1)
                finish()
            else {
                super.onBackPressed()
            }
        }
}
