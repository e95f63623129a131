/*
 * Shows the customer profile fragment in ContainerProfile and tints the status bar with the theme
 * header colour of the selected store. Pressing back with only that first entry left closes the
 * activity.
 */
package com.prisarix.app155032.Mvvm.views.activity.MyProfile

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerMyProfileFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerMyProfileActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    /**
     * This is a computed property, so every read returns a fresh CustomerMyProfileFragment.
     */
    private val fragment: Fragment
        get() = CustomerMyProfileFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_profile)
        mFragment = fragment
        // This runs only when savedInstanceState is null, because a recreated activity gets its
        // fragment back from the fragment manager.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.ContainerProfile, CustomerMyProfileFragment.newInstance(), "MyProfile")
            .addToBackStack("MyProfile").commit()


        val selectedNewStore= NewSharedPreference.getInstance().getSelectedNewStore();
        // Both the selected store and its theme must be non-null here, or !! throws.
        val theme: Theme = selectedNewStore!!.theme!!

        baseStyle = theme.base_style

        val window = this.window
        // statusBarColor is only drawn with this flag set and FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =  Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // The first fragment counts as one back-stack entry. Popping it would leave
        // ContainerProfile empty, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
