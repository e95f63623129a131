/*
 * Shows the customer language-selection fragment in one container and tints the status bar with
 * the header colour of the selected store's theme. onCreate adds the fragment and then calls
 * setUiColor.
 */
package com.prisarix.app155032.Mvvm.views.activity.MultiLanguage

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.fragment.CustomerMultiLanguageFragment
import com.prisarix.app155032.R

class CustomerMultilanguageActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private val fragment: Fragment
        get() = CustomerMultiLanguageFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_multilanguage)
        mFragment = fragment
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, so replacing it again would add a second copy to the back stack.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.containerMultiLanguage, CustomerMultiLanguageFragment.newInstance(), "MultiLanguageFrag")
            .addToBackStack("MultiLanguageFrag").commit()
        setUiColor()
    }

    private fun setUiColor() {
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
        // A store must already be selected and must carry a theme; if either is null, !! throws
        // during onCreate.
        val theme: Theme = selectedNewStore!!.theme!!
        baseStyle=theme.base_style
        // Any exception here is swallowed, such as an IllegalArgumentException from parseColor on
        // an unknown colour string, and the status bar keeps its previous colour.
        try {
            val window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(baseStyle?.header_primary_color)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // The first fragment is itself a back-stack entry, so a count of 1 means popping would
        // leave an empty container; the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
