/*
 * Hosts the blog details screen. On first creation it places the details fragment into the
 * container with a back stack entry, then tints the status bar from the stored theme. The back
 * handler finishes the activity when only that entry remains.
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
import com.prisarix.app155032.Mvvm.views.fragment.CustomerBlogDetailsFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerBlogDetailsActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerBlogDetailsFragment.newInstance()
    }

    var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_details)
        // After a recreation the fragment manager restores the fragment and its back stack entry.
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    /**
     * The transaction's tag and back stack name are the same string, so the fragment can be found
     * with findFragmentByTag("BlogDetailsFragment").
     */
    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            CustomerBlogDetailsFragment.newInstance(), "BlogDetailsFragment"
        ).addToBackStack("BlogDetailsFragment").commit()
    }

    /**
     * Requires a selected store with a theme in NewSharedPreference, and each !! throws if either
     * is null. The header colour passes through Helper.colorcodeverify before Color.parseColor,
     * which throws IllegalArgumentException on a string it cannot parse.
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
        // With one entry left, that entry is the details fragment itself. Popping it would leave
        // an empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
        finish()
        } else {
        super.onBackPressed()
        }
    }

}
