/*
 * Shows a web page passed in by the caller inside a themed WebView. onCreate first applies the
 * store theme colours to the toolbar views and status bar. It then reads the URL from the link
 * entry of the extra bundle and loads it with JavaScript enabled. Links tapped in the page load in
 * the same WebView. The home option goes through onBackPressed, which closes the screen with a
 * slide animation, while tapping relateClick closes it directly.
 */
package com.prisarix.app155032.Mvvm.views.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerProductWevView : AppCompatActivity() {

    var ll_back: LinearLayout? = null
    internal lateinit var toolbar: Toolbar
    var text_toolbar: TextView? = null
    var card_toolbar: CardView? = null
    var iv_back: ImageView? = null


    /**
     * Bundle sent under the intent's extra key; it must be present, because it is unwrapped with
     * !! when the page is loaded.
     */
    internal var extraBundle: Bundle? = null

    private var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.customerproductwebview)
        // Runs right after setContentView because it looks up views in the inflated layout. It
        // throws if no store or theme is saved, since both are unwrapped with !!.
        _setUiColor()

        extraBundle = intent.getBundleExtra("extra")

        // The progress bar stays hidden, and nothing on this screen shows it again.
        findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Keep link navigation inside this WebView
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url.toString())
                return true
            }
        }
        findViewById<WebView>(R.id.webView)!!.visibility = View.VISIBLE
        // A missing link entry gives null, which toString turns into the text null, and that text
        // is what gets loaded.
        findViewById<WebView>(R.id.webView).loadUrl(extraBundle!!.getString("link").toString())
        // finish alone skips the slide animation that onBackPressed applies.
        findViewById<RelativeLayout>(R.id.relateClick).setOnClickListener {
            finish()
        }
    }


    /**
     * The toolbar home button is routed through onBackPressed so it gets the same exit and
     * animation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        // The explicit finish makes sure the screen closes, and overridePendingTransition must
        // follow it to replace the default exit animation with the two slides.
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    /**
     * Colours come from the selected store's theme base style. The header primary colour fills the
     * toolbar background, and the secondary colour tints the icons, the heading and the search
     * text. Each value passes through Helper.colorcodeverify before Color.parseColor, which throws
     * on text it cannot parse.
     */
    private fun _setUiColor() {
        val dataStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = dataStore.getTheme()!!
        this.baseStyle = theme.getBase_style()
        findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(Color.parseColor(Helper.colorcodeverify(this.baseStyle!!.getHeader_primary_color().toString())))
        findViewById<ImageView>(R.id._imageBack).drawable.setTint(Color.parseColor(Helper.colorcodeverify(this.baseStyle!!.getHeader_secondary_color().toString())))
        findViewById<ImageView>(R.id.imageCartIcon).drawable.setTint(Color.parseColor(Helper.colorcodeverify(this.baseStyle!!.getHeader_secondary_color().toString())))
        findViewById<ImageView>(R.id._imageSearch).drawable.setTint(Color.parseColor(Helper.colorcodeverify(this.baseStyle!!.getHeader_secondary_color().toString())))
        findViewById<TextView>(R.id._tootlbarHeading).setTextColor(Color.parseColor(Helper.colorcodeverify(this.baseStyle!!.getHeader_secondary_color().toString())))
        findViewById<EditText>(R.id.searchEdittext)!!.setTextColor(Color.parseColor(Helper.colorcodeverify(this.baseStyle?.getHeader_secondary_color() )))
        findViewById<EditText>(R.id.searchEdittext)!!.setHintTextColor(Color.parseColor(Helper.colorcodeverify(this.baseStyle?.getHeader_secondary_color() )))
        findViewById<ImageView>(R.id.clearSearch)!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify(this.baseStyle!!.getHeader_secondary_color())))
        // Only the status bar step is guarded, and its colour is parsed straight from the primary
        // colour without colorcodeverify, so a rejected value just leaves the default status bar
        // colour.
        try{
            val window = window
            // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(this.baseStyle?.getHeader_primary_color() )
        }catch (e : Exception){

        }
    }


}
