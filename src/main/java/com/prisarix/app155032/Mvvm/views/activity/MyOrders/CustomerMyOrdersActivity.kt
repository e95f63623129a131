/*
 * Shows the customer orders fragment in containerMyOrders and colours the status bar from the
 * selected store's theme. Pressing back with only the first entry left finishes the activity.
 */
package com.prisarix.app155032.Mvvm.views.activity.MyOrders

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerMyOrdersFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerMyOrdersActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private val fragment: Fragment
        get() = CustomerMyOrdersFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_orders)
        mFragment = fragment
        // This runs only on first creation; on recreation the restored fragment is already in
        // containerMyOrders.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.containerMyOrders, CustomerMyOrdersFragment.newInstance(), "MyOrders")
            .addToBackStack("MyOrders").commit()

        val selectedNewStore= NewSharedPreference.getInstance().getSelectedNewStore();
        // A selected store with a theme is required here, otherwise !! throws.
        val theme: Theme = selectedNewStore!!.theme!!

        baseStyle = theme.base_style

        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // baseStyle?. passes null to Helper.colorcodeverify when the theme has no base style.
        // Whatever that returns must be a string parseColor accepts, or an
        // IllegalArgumentException ends onCreate.
        window.statusBarColor =  Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // A count of 1 is the entry added in onCreate; finishing here avoids popping it and
        // leaving an empty screen.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        }


        else {
            super.onBackPressed()
        }
    }
}
