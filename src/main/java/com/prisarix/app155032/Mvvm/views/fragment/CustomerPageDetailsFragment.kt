/*
 * Shows one page's title, date and HTML body. They come first from whatever the opener put in the
 * intent's "extra" bundle. When no body came with the bundle but a page id did, the page is then
 * fetched through PageDetailsViewModel. Both paths go through showPage, which only overwrites the
 * parts it receives, so the intent's values stay until the fetched page replaces them. The link
 * serves as the web view's base URL.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.prisarix.app155032.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * One page from the host intent's "extra" bundle ("link", "page_id", "slug" as the title,
 * "date", "body"). Without a body the page is loaded by its id through PageDetailsViewModel.
 */
class CustomerPageDetailsFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerPageDetailsFragment()
        }
    }

    /**
     * Assigned only on the fetch path, so touching it when the intent already carried a body would
     * throw.
     */
    private lateinit var viewModel: PageDetailsViewModel

    var _link: String? = null
    var _pageDetailsTitle: TextView? = null
    var _pageDetailsDate: TextView? = null
    var _webViewPageBody: WebView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_page_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        Helper.setToolbarColors(view)
        _pageDetailsTitle = view.findViewById(R.id._pageDetailsTitle)
        _pageDetailsDate = view.findViewById(R.id._pageDetailsDate)
        _webViewPageBody = view.findViewById(R.id._webViewPageBody)
        _progressBar = view.findViewById(R.id._progressBar)

        // A missing bundle becomes an empty one, so every lookup below yields null.
        val extra = requireActivity().intent.getBundleExtra("extra") ?: Bundle()
        _link = extra.getString("link")
        // Shows the intent's values at once; null or empty parts are skipped.
        showPage(extra.getString("slug"), extra.getString("date"), extra.getString("body"))

        if (extra.getString("body").isNullOrEmpty() && extra.getString("page_id") != null) {
            viewModel = ViewModelProvider(this).get(PageDetailsViewModel::class.java)
            viewModel.pagesDataResponseModel.observe(viewLifecycleOwner) { list ->
                _progressBar!!.visibility = View.GONE
                // The first entry without a message is taken as the page. If every entry carries a
                // message, or the list is empty, the intent's values stay.
                val page = list.firstOrNull { it.message == null }
                if (page != null) {
                    // A fetched link replaces the intent's one before showPage runs, so the body
                    // resolves against it.
                    if (page.link != null) _link = page.link
                    showPage(page.title.rendered, page.date, page.content?.rendered)
                }
            }
            viewModel.loading.observe(viewLifecycleOwner) {
                // The spinner also hides once loading reports false, independent of the list
                // observer.
                if (it == false) _progressBar!!.visibility = View.GONE
            }
            _progressBar!!.visibility = View.VISIBLE
            // The id is sent as an include[] query; for example, page_id "42" gives
            // "include[]=42".
            viewModel.fetchPageData("include[]=" + extra.getString("page_id"))
        }
    }

    private fun showPage(title: String?, date: String?, body: String?) {
        if (title != null) {
            // Titles pass through Helper.stripHtml before display.
            _pageDetailsTitle!!.text = Helper.stripHtml(title)
        }
        if (!date.isNullOrEmpty()) {
            _pageDetailsDate!!.text = Helper.ChangeDateToString(date.replace("T", " "))
        }
        if (!body.isNullOrEmpty()) {
            // Loaded as UTF-8 HTML with _link as base URL; a null _link makes the base
            // about:blank.
            _webViewPageBody!!.loadDataWithBaseURL(_link, body, "text/html", "UTF-8", null)
        }
    }
}
