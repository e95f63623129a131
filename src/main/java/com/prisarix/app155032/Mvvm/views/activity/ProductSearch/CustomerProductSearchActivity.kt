/*
 * Hosts the product search screen. On first creation it places a CustomerProductSearchFragment in
 * R.id.container under the back-stack name "ProductSearch". It then tints the status bar from the
 * selected store's theme header_primary_color. onBackPressed works with that single back-stack
 * entry, so leaving the search fragment closes the activity instead of showing an empty container.
 */
package com.prisarix.app155032.Mvvm.views.activity.ProductSearch

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerProductSearchFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerProductSearchActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private val fragment: Fragment
        get() = CustomerProductSearchFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_product_search)

            mFragment = fragment
            // Runs only on first creation. After recreation the FragmentManager restores the
            // fragment and its back stack, so replacing again would stack a second entry.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    CustomerProductSearchFragment.newInstance(),
                    "ProductSearch"
                )
                .addToBackStack("ProductSearch")
                .commit()
            // The selected store and its theme must be non-null here, or the !! calls throw
            // NullPointerException.
            val selectedNewStore=NewSharedPreference.getInstance().selectedNewStore
            val theme=selectedNewStore!!.theme
            baseStyle = theme!!.base_style

            /*CHANGE COLOR OF STATUS BAR*/

            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        }


    override fun onBackPressed() {
        // When only the search entry is left (count 1), popping it would leave an empty container,
        // so the activity finishes instead. At count 2 or more, the top entry is popped.
        if (supportFragmentManager.backStackEntryCount == 1)
            finish()
            else{
                super.onBackPressed()
        }
    }
}
