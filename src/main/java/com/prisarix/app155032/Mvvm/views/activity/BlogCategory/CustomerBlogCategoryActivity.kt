/*
 * Hosts a CustomerBlogCategoryFragment in R.id.container and colours the status bar from the
 * selected store's theme. Unlike the similar screens, the colour is applied before the fragment is
 * committed. _setUiColor stores the theme's base style in baseStyle and then reads it back through
 * getBaseStyle. Back press finishes the activity when only the initial back stack entry remains.
 */
package com.prisarix.app155032.Mvvm.views.activity.BlogCategory

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerBlogCategoryFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerBlogCategoryActivity : AppCompatActivity() {
    /**
     * Filled from the theme by _setUiColor during onCreate and exposed through getBaseStyle and
     * setBaseStyle.
     */
    private var baseStyle: BaseStyle? = null
    var mFragment: Fragment? = null
    private fun getFragment(): Fragment? {
        return CustomerBlogCategoryFragment.newInstance()
    }

    fun getBaseStyle(): BaseStyle? {
        return baseStyle
    }

    /**
     * Changing the style here does not recolour the status bar, since the colour is applied only
     * in _setUiColor during onCreate.
     */
    fun setBaseStyle(baseStyle: BaseStyle?) {
        this.baseStyle = baseStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_category)
        _setUiColor()
        mFragment = getFragment()
        // Only on first creation; after a recreation the fragment manager restores the fragment,
        // so committing again would add a duplicate entry.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerBlogCategoryFragment.newInstance(),
                "BlogCategory"
            )
            .addToBackStack("BlogCategory")
            .commit()
    }

    private fun _setUiColor() {
        // Both !! throw NullPointerException when no store is selected or its theme is missing.
        val newStore: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme: Theme = newStore.theme!!
        baseStyle=theme.base_style
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // A null header_primary_color passes through the safe call to Helper.colorcodeverify;
        // Color.parseColor throws IllegalArgumentException if the result is not a parsable colour.
        window.statusBarColor = Color.parseColor(
            Helper.colorcodeverify(
                getBaseStyle()?.header_primary_color
            ))

    }

    override fun onBackPressed() {
        // One entry means only the initial fragment is left, and popping it would show an empty
        // container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount==1)
            finish()
        else
            super.onBackPressed()
    }
}
