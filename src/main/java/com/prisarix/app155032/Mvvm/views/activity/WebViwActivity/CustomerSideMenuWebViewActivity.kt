/*
 * Shows the page whose address arrives in the "url" intent extra in a WebView. Later link clicks
 * stay inside that view, and the progress bar is hidden once a page has finished loading.
 */
package com.prisarix.app155032.Mvvm.views.activity.WebViwActivity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.prisarix.app155032.R
import com.prisarix.app155032.databinding.ActivityCustomerTermsAndConditionBinding

class CustomerSideMenuWebViewActivity : AppCompatActivity() {
    lateinit var customerWebViewBinding: ActivityCustomerTermsAndConditionBinding

    var _stringUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customerWebViewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_customer_terms_and_condition)
        // The extra is required. Without it _stringUrl is null and the !! below throws.
        _stringUrl = intent.getStringExtra("url")
        // WebViewClient() here resolves to the inner class below, which shadows
        // android.webkit.WebViewClient by name. Being inner, it can reach the activity's
        // findViewById.
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).webViewClient =
            WebViewClient()
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).loadUrl(_stringUrl!!)
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        /**
         * Keeps link navigation inside this WebView: the link is loaded here, once.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Nothing shows the bar again, so it stays hidden after the first finished page,
            // including during later link loads.
            findViewById<ProgressBar>(R.id._progressBarCustomerWebView).setVisibility(View.GONE)
        }
    }
}
