/*
 * Hosts the customer account fragment in a data-bound layout and colours the status bar from the
 * selected store's theme. onCreate inflates the binding, adds the fragment once to the back stack,
 * then reads the theme and sets the colour. Pressing back on the last entry finishes the activity.
 */
package com.prisarix.app155032.Mvvm.views.activity.MyAccount

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerMyAccountFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import com.prisarix.app155032.databinding.NewActivityCustomerMyAccountBinding

class CustomerMyAccountActivity : AppCompatActivity() {

    /**
     * DataBindingUtil.setContentView assigns this in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerMyAccountBinding : NewActivityCustomerMyAccountBinding
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private val fragment: Fragment
        get() = CustomerMyAccountFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        customerMyAccountBinding= DataBindingUtil.setContentView(this,R.layout.new_activity_customer_my_account)
        mFragment = fragment
        // This is skipped when restoring, because the fragment manager already recreates the saved
        // fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerMyAccountFragment.newInstance(), "CustomerMyAccount")
            .addToBackStack("CustomerMyAccount").commit()


        val selectedNewStore= NewSharedPreference.getInstance().getSelectedNewStore();
        // Both !! operators throw if no store is selected or the store has no theme.
        val theme: Theme = selectedNewStore!!.theme!!

        baseStyle = theme.base_style

        val window = this.window
        // The system-bar-backgrounds flag must be set and translucent status cleared for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =  Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))

    }


    override fun onBackPressed() {
        // A count of 1 is the fragment added in onCreate; finishing here avoids popping it and
        // showing an empty container.
        if (supportFragmentManager.backStackEntryCount == 1)
        {
            finish()
        }


        else {
            super.onBackPressed()
        }
    }
}
