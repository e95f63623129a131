/*
 * Hosts the side menu reached from bottom navigation, inside the activity_customer_cart layout. On
 * first creation a CustomerSideMenuFromBottomNaviagtionFragment is placed in R.id.container under
 * the back-stack name "MenuFragment", and the status bar is tinted from the selected store's
 * theme. onBackPressed closes the activity once only that entry is left.
 */
package com.prisarix.app155032.Mvvm.views.activity.SideMenu

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerCartFragment
import com.prisarix.app155032.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerSideMenuFromBottomNaviagtionActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    /**
     * Set in onCreate from the stored theme. It is public, so it can be read from outside the
     * activity.
     */
    var baseStyle: BaseStyle? = null

    private val fragment: Fragment
        get() = CustomerCartFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)
            mFragment = fragment
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerSideMenuFromBottomNaviagtionFragment.newInstance(),"MenuFragment")
                .addToBackStack("MenuFragment")
                .commit()
            val selectedNewStore=NewSharedPreference.getInstance().selectedNewStore
            val theme=selectedNewStore!!.theme
            baseStyle = theme!!.base_style

            /*CHANGE COLOR OF STATUS BAR*/

            val window: Window = window
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar, and a
            // translucent status flag would override the color. Both flags must be set before
            // statusBarColor is assigned.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        }


    override fun onBackPressed() {
        // At count 1 the menu fragment is the last entry, so finishing avoids popping to an empty
        // container.
        if (supportFragmentManager.backStackEntryCount == 1)
            finish()
        else{
            super.onBackPressed()
        }    }
}
