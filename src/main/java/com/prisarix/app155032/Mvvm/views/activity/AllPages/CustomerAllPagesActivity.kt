/*
 * Hosts a CustomerAllPagesFragment in R.id.container and colours the status bar from the selected
 * store's theme. On first creation the fragment is committed with one back stack entry. Back press
 * then finishes the activity once only that entry remains, instead of popping it.
 */
package com.prisarix.app155032.Mvvm.views.activity.AllPages

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerAllPagesFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerAllPagesActivity : AppCompatActivity() {
    var mFragment: Fragment? = null

    private var baseStyle: BaseStyle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_all_pages)
        mFragment=getFragment()
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // and its back stack entry, so committing again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerAllPagesFragment.newInstance(),
                "CustomerAllPages"
            )
            .addToBackStack("CustomerAllPages")
            .commit()
        setUiColor()
    }

    private fun getFragment(): Fragment? {
        return CustomerAllPagesFragment.newInstance()
    }

    private fun setUiColor() {
        // Both !! throw NullPointerException when no store is selected or the store has no theme,
        // so a store must be chosen before this screen opens.
        val newStore: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme: Theme = newStore.theme!!
        baseStyle=theme.base_style
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // header_primary_color may reach Helper.colorcodeverify as null through the safe call;
        // Color.parseColor throws IllegalArgumentException on any string it cannot parse.
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))

    }

    override fun onBackPressed() {
        // With one entry left, which is the fragment from onCreate, popping would leave an empty
        // container, so the screen closes; with more entries the default pops the top one.
        if (supportFragmentManager.backStackEntryCount==1)
            finish()
        else
            super.onBackPressed()
    }
}
