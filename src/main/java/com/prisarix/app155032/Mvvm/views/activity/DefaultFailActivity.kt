/*
 * Shows a static failure screen that tints the status bar with the selected store's header primary
 * colour and ignores the back button. Any exception while reading the store or its theme, or while
 * parsing the colour, is swallowed, so the screen still opens with the default status bar.
 */
package com.prisarix.app155032.Mvvm.views.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class DefaultFailActivity : AppCompatActivity() {

    /**
     * Filled from the theme so the header colour can be read; it stays null if the lookup throws
     * first.
     */
    private var baseStyle: BaseStyle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_fail)
        try {
            val dataStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
            val theme: Theme = dataStore.getTheme()!!
            this.baseStyle = theme.getBase_style()

            val window = window
            // The window must draw its own system bar background, without translucency, for the
            // colour below to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(this.baseStyle?.getHeader_primary_color()))
        }catch (e : Exception){

        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
