/*
 * Shows a post or page as a live web page in a WebView. onViewCreated enables JavaScript and
 * installs a client that opens every followed link in the same WebView and hides the spinner when
 * a page finishes. It then loads "link" from the host intent's "extra" bundle. If there is no
 * link, it hides the spinner straight away, because no page load will ever reach onPageFinished.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The web form of a post (CustomerCustomBlogDetailsActivity) and, through
 * CustomerPageDetailsCustomFragment, of a page: loads the "link" of the host intent's "extra"
 * bundle and keeps the links it follows inside the WebView.
 */
open class CustomerBlogDetailsCustomFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerBlogDetailsCustomFragment()
        }
    }

    var _webView: WebView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_blog_details_custom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Helper.setToolbarColors(view)
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        _progressBar = view.findViewById(R.id._progressBar)
        _webView = view.findViewById(R.id._webViewCustomBlog)
        _webView!!.settings.javaScriptEnabled = true
        _webView!!.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL here keeps the navigation in this WebView
            // instead of passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url.toString())
                return true
            }

            // This runs after every finished load, followed links included; hiding a spinner that
            // is already hidden changes nothing.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                _progressBar?.visibility = View.GONE
            }
        }
        // A missing "extra" bundle and a missing "link" key both give null, and the isNullOrEmpty
        // check below handles both.
        val link = requireActivity().intent.getBundleExtra("extra")?.getString("link")
        if (link.isNullOrEmpty()) {
            _progressBar!!.visibility = View.GONE
        } else {
            _webView!!.loadUrl(link)
        }
    }
}
