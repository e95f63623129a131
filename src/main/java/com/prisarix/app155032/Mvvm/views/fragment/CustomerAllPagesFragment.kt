/*
 * Shows the store's pages in a list. onViewCreated sets the toolbar title, back button and
 * colours. It then attaches an empty adapter and observes the view model, whose result fills the
 * list and shows a "no data" text when the list is empty. A single request for up to 100 pages
 * starts the load.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.Pages.CustomerAllPagesAdapter
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The store's pages (pages?per_page=100, the most one request returns); a tap opens the page.
 */
class CustomerAllPagesFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerAllPagesFragment()
        }
    }

    private lateinit var viewModel: PageDetailsViewModel
    var customerAllPagesAdapter: CustomerAllPagesAdapter? = null

    var _progressBar: ProgressBar? = null
    var _textNoData: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_all_pages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id._tootlbarHeading).text = getString(R.string.all_pages_title)
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            // Back is handled by the host activity, so this fragment is popped the same way as
            // with the system back key.
            requireActivity().onBackPressed()
        }
        // The toolbar colours come from Helper, applied to views inside this fragment's layout.
        Helper.setToolbarColors(view)
        _progressBar = view.findViewById(R.id._progressBar)
        _textNoData = view.findViewById(R.id._textNoData)

        // The adapter starts empty and is filled by the observer below.
        customerAllPagesAdapter = CustomerAllPagesAdapter(ArrayList(), requireActivity())
        val recyclerView = view.findViewById<RecyclerView>(R.id._recyclerAllPages)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = customerAllPagesAdapter

        // The view model is scoped to this fragment, not shared with the activity.
        viewModel = ViewModelProvider(this).get(PageDetailsViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once this view is destroyed.
        viewModel.pagesDataResponseModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            customerAllPagesAdapter!!.updateAppList(it)
            // An empty result shows the "no data" text instead of a blank list.
            _textNoData!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Only false is acted on; a true value leaves the bar as it is.
            if (it == false) _progressBar!!.visibility = View.GONE
        }
        // This sends the query text per_page=100 for a single page.
        viewModel.fetchPageData("per_page=100")
    }
}
