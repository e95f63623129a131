/*
 * Hosts the custom blog details screen. On first creation it puts
 * CustomerBlogDetailsCustomFragment into the container under the tag "CustomBlogDetailsFragment"
 * and adds a back stack entry, then colours the status bar from the saved theme. Back finishes the
 * activity once only that entry remains.
 */
package com.prisarix.app155032.Mvvm.views.activity.BlogDetails

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerBlogDetailsCustomFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerCustomBlogDetailsActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerBlogDetailsCustomFragment.newInstance()
    }

    var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_blog_details)
        // After a recreation the fragment manager restores the fragment and its back stack entry.
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    /**
     * The tag and the back stack name are the same string, so the fragment can be looked up by tag
     * or popped by name.
     */
    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            CustomerBlogDetailsCustomFragment.newInstance(), "CustomBlogDetailsFragment"
        ).addToBackStack("CustomBlogDetailsFragment").commit()
    }
    /**
     * Both the selected store and its theme must be stored, because the !! calls throw on null.
     * The colour goes through Helper.colorcodeverify and then Color.parseColor, which throws
     * IllegalArgumentException on an unparseable value.
     */
    private fun setUiColor() {
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
        val theme = selectedNewStore!!.theme
        baseStyle = theme!!.base_style
        val window: Window = this.getWindow()

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // A count of 1 means only the custom details fragment is on the stack. Popping it would
        // show an empty container, so the activity finishes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
