/*
 * Shows the customer order-details fragment in its container and colours the status bar from the
 * selected store's theme. Pressing back on the last remaining entry closes the activity.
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
import com.prisarix.app155032.Mvvm.views.fragment.CustomerOrderDetailsFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerMyOrderDetailsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    var baseStyle : BaseStyle? = null
    /**
     * This is a getter, so each read builds a new fragment through newInstance().
     */
    private val fragment: Fragment
        get() = CustomerOrderDetailsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_order_details)
        mFragment = fragment
        // The savedInstanceState guard lets a recreated activity keep its restored fragment
        // instead of adding another one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.containerOrderDetails, CustomerOrderDetailsFragment.newInstance(), "OrderDetailsFragment")
            .addToBackStack("OrderDetailsFragment").commit()

        val selectedNewStore= NewSharedPreference.getInstance().getSelectedNewStore();
        // !! throws when no store is selected or the store has no theme.
        val theme: Theme = selectedNewStore!!.theme!!

        baseStyle = theme.base_style

        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Unlike the ?. used in the other screens, baseStyle!! throws if the theme has no
        // base_style. The colour only shows because of the flags set just above.
        window.statusBarColor =  Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color))
    }

    override fun onBackPressed() {
        // One entry means only the initial fragment is left, so the activity finishes rather than
        // popping to an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
