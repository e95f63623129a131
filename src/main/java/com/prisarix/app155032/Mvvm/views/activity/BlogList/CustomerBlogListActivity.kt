/*
 * Hosts the blog list screen. On first creation it applies the enter and exit animations, adds the
 * list fragment with a back stack entry and tints the status bar from the stored theme. Back
 * finishes the activity once only that entry remains.
 */
package com.prisarix.app155032.Mvvm.views.activity.BlogList

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerBlogListFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerBlogListActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null


    private fun getFragment(): Fragment {
        return CustomerBlogListFragment.newInstance()
    }

    var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_list)
        // Called right after setContentView in onCreate, this applies R.anim.enter and R.anim.exit
        // to the transition that opens this activity.
        overridePendingTransition(R.anim.enter, R.anim.exit)
        // After a recreation the fragment manager restores the fragment and its back stack entry.
        // Adding it again would stack a second copy.
        if (savedInstanceState == null) addFragment()
        setUiColor()
        _setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.coniainer,
            CustomerBlogListFragment.newInstance(),"BlogListFragment")
            .addToBackStack("BlogListFragment").commit()
    }

    private fun _setUiColor() {}

    /**
     * Needs a stored selected store with a theme, since the !! calls throw on null.
     * Color.parseColor throws IllegalArgumentException if Helper.colorcodeverify returns an
     * unparseable string.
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
        // One entry means only the list fragment is on the stack. Finishing here avoids popping it
        // and showing an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
