/*
 * Hosts a CustomerPageDetailsCustomFragment in R.id.container and tints the status bar with the
 * header primary color of the selected store's theme. onCreate sets the layout and adds the
 * fragment only on a fresh start, so after a restore the fragment the FragmentManager re-creates
 * is kept rather than stacked twice. The status bar color is reapplied on every creation. The
 * fragment transaction is put on the back stack, so onBackPressed finishes the activity when that
 * one entry is all that is left, instead of popping it and showing an empty container.
 */
package com.prisarix.app155032.Mvvm.views.activity.PageDetails

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerPageDetailsCustomFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerCustomPageDetailsActivity : AppCompatActivity() {

    var mFragment: Fragment? = null


    private fun getFragment(): Fragment {
        return CustomerPageDetailsCustomFragment.newInstance()
    }

    private var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_page_details)
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction().replace(R.id.container, CustomerPageDetailsCustomFragment.newInstance(),
            "PageDetailsCustomFragment")
            .addToBackStack("PageDetailsCustomFragment")
            .commit()
    }
    private fun setUiColor() {
        // The selected store and its theme must both be present here, because either being null
        // throws before the window is touched.
        val storeData = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = storeData.theme!!
        baseStyle = theme.base_style

        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // colorcodeverify's output goes straight into Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse.
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))

    }
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
