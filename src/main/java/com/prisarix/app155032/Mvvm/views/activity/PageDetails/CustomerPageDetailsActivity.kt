/*
 * Shows the page-details screen by placing a CustomerPageDetailsFragment into
 * R.id.containerPageDetails and coloring the status bar from the selected store's theme. The
 * fragment is only added when savedInstanceState is null, while the color is set on every onCreate
 * because window flags are not restored with the instance. The single back-stack entry named
 * PageDetailsFragment is what onBackPressed checks to decide between closing the activity and
 * popping a fragment.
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
import com.prisarix.app155032.Mvvm.views.fragment.CustomerPageDetailsFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerPageDetailsActivity : AppCompatActivity() {

    var mFragment: Fragment? = null


    private fun getFragment(): Fragment {
        return CustomerPageDetailsFragment.newInstance()
    }

    private var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_page_details)
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction().replace(R.id.containerPageDetails, CustomerPageDetailsFragment.newInstance(),
            "PageDetailsFragment")
            .addToBackStack("PageDetailsFragment")
            .commit()
    }
    private fun setUiColor() {
        // Requires a stored store with a non-null theme, because both are force-unwrapped.
        val storeData = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = storeData.theme!!
        baseStyle = theme.base_style

        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))

    }
    override fun onBackPressed() {
        // With exactly one entry, the fragment from addFragment, popping would leave the container
        // blank, so the activity closes instead. With two or more entries, Back pops normally.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
