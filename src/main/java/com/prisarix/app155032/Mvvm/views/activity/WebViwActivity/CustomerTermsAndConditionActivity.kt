/*
 * Shows the customer terms and conditions in a WebView, loading the address stored in
 * NewSharedPreference under "CustomerTermsAndCondition". Links open in the same view, and the
 * progress bar is hidden once a page finishes loading.
 */
package com.prisarix.app155032.Mvvm.views.activity.WebViwActivity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.databinding.ActivityCustomerTermsAndConditionBinding

class CustomerTermsAndConditionActivity : AppCompatActivity() {
    lateinit var customerWebViewBinding: ActivityCustomerTermsAndConditionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customerWebViewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_customer_terms_and_condition)
        // WebViewClient() is the inner class below, not android.webkit.WebViewClient. Being inner,
        // it can call the activity's findViewById.
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).webViewClient =
            WebViewClient()
        // The client is set before loadUrl, so the first page's onPageFinished reaches it and
        // hides the progress bar.
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).loadUrl(NewSharedPreference.getInstance().getString("CustomerTermsAndCondition"));
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        /**
         * Keeps link navigation inside this WebView: the link is loaded here, once.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url);
            return true;
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The bar is hidden on every finished page and never shown again, so later link loads
            // show no progress.
            findViewById<ProgressBar>(R.id._progressBarCustomerWebView).setVisibility(View.GONE);
        }

    }
}
