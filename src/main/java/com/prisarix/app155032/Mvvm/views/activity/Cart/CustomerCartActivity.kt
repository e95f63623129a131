/*
 * Shows the cart in this activity's container and tints the status bar with the header primary
 * colour of the selected store's theme. The cart is put in once, on first creation, as the single
 * back-stack entry. Pressing back with only that entry left closes the activity.
 */
package com.prisarix.app155032.Mvvm.views.activity.Cart

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerCartFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Hosts CustomerCartFragment, which reads the "extra" bundle ("iv_back") from this intent.
 */
class CustomerCartActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private val fragment: Fragment
        get() = CustomerCartFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)

        mFragment = fragment
        // Only on first creation: after a recreation the fragment manager restores the cart
        // itself, so it is added once.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, mFragment!!, "CartFragment")
            .addToBackStack("CartFragment")
            .commit()
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
        // A selected store with a theme must be saved before this opens, or these !! calls throw.
        val theme = selectedNewStore!!.theme
        baseStyle = theme!!.base_style

        /*CHANGE COLOR OF STATUS BAR*/

        val window: Window = window
        // statusBarColor only takes effect with system-bar backgrounds drawn and the translucent
        // status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // The cart fragment is the single back stack entry; finishing avoids an empty container.
        if (supportFragmentManager.backStackEntryCount == 1)
            finish()
        else {
            super.onBackPressed()
        }
    }
}
