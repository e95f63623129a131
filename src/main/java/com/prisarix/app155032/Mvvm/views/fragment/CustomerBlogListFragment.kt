/*
 * Shows a paged list of posts. The host's "blogs" bundle chooses among a custom taxonomy term, the
 * sticky posts, one category, or all posts. loadPage builds the query and sets isLoading and
 * pageCount. showPage and the loading observer clear isLoading. The scroll listener asks for the
 * next page when the last row comes into view. A page shorter than PER_PAGE sets isLastPage, which
 * stops further requests.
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

import com.prisarix.app155032.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.views.activity.BlogList.BlogListViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The posts named by the host intent's "blogs" bundle: a custom taxonomy's entries ("taxonomy",
 * "rest_base", "object", "page_id"), the sticky posts (STICKY), a category's posts
 * (CATEGORIES_ID) or all posts. Pages of PER_PAGE are loaded, the next one when the list is
 * scrolled to its last row.
 */
class CustomerBlogListFragment : Fragment() {

    companion object {
        /**
         * Page size for every request; a page with fewer entries than this is taken as the last
         * one.
         */
        const val PER_PAGE = 10

        fun newInstance(): Fragment {
            return CustomerBlogListFragment()
        }
    }

    private lateinit var viewModel: BlogListViewModel
    var customerBlogListAdapter: CustomerBlogListAdapter? = null

    /*bundle values*/
    var _sectionLabel: String? = null
    var _categoryId: String? = null
    var _sticky: Boolean = false
    /**
     * Only the presence of the "taxonomy" key matters; its value is never read.
     */
    var _isTaxonomy: Boolean = false
    var _restBase: String? = null
    var _object: String? = null
    var _pageId: String? = null

    /*paging*/
    var pageCount = 1
    var isLoading = false
    var isLastPage = false

    var _recyclerBlogList: RecyclerView? = null
    var _progressBar: ProgressBar? = null
    var _progressBarLoadMore: ProgressBar? = null
    var _textNoData: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_blog_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the bundle every field below is null or false, and the list shows all posts.
        val bundle = requireActivity().intent.getBundleExtra("blogs")
        _sectionLabel = bundle?.getString(Constants.SECTION_NAME_LABEL)
        _categoryId = bundle?.getString(Constants.CATEGORIES_ID)
        _sticky = bundle?.getBoolean(Constants.STICKY, false) ?: false
        _isTaxonomy = bundle?.containsKey("taxonomy") == true
        _restBase = bundle?.getString("rest_base")
        _object = bundle?.getString("object")
        _pageId = bundle?.getString("page_id")

        initViews(view)
        Helper.setToolbarColors(view)

        viewModel = ViewModelProvider(this).get(BlogListViewModel::class.java)
        // Posts and taxonomy entries both arrive as BlogListResponseModel lists and go through the
        // same showPage.
        viewModel.blogListResponseModel.observe(viewLifecycleOwner) { showPage(it) }
        viewModel.taxonomyResponseModel.observe(viewLifecycleOwner) { showPage(it) }
        // Each request reports false when it ends; after a failure the list stops waiting.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == false) {
                isLoading = false
                _progressBar!!.visibility = View.GONE
                _progressBarLoadMore!!.visibility = View.GONE
            }
        }

        // The first page is requested as soon as the view is ready.
        loadPage(1)
    }

    private fun initViews(view: View) {
        // The label can carry HTML, so it is stripped; the generic Blogs title is used when there
        // is no label.
        view.findViewById<TextView>(R.id._tootlbarHeading).text =
            if (_sectionLabel.isNullOrEmpty()) getString(R.string.Blogs)
            else Helper.stripHtml(_sectionLabel)
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        _progressBar = view.findViewById(R.id._progressBar)
        _progressBarLoadMore = view.findViewById(R.id._progressBarLoadMore)
        _textNoData = view.findViewById(R.id._textNoData)
        _recyclerBlogList = view.findViewById(R.id._recyclerBlogList)

        customerBlogListAdapter = CustomerBlogListAdapter(ArrayList(), requireActivity())
        _recyclerBlogList!!.layoutManager = LinearLayoutManager(requireActivity())
        _recyclerBlogList!!.adapter = customerBlogListAdapter
        _recyclerBlogList!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = customerBlogListAdapter!!.itemCount
                // For example, with 10 rows the next page is requested once row index 9 is
                // visible. The itemCount > 0 check means an empty list never starts paging.
                if (!isLoading && !isLastPage && itemCount > 0 &&
                    layoutManager.findLastVisibleItemPosition() >= itemCount - 1
                ) {
                    _progressBarLoadMore!!.visibility = View.VISIBLE
                    loadPage(pageCount + 1)
                }
            }
        })
    }

    /**
     * Requests page [page] of the list the bundle names.
     */
    private fun loadPage(page: Int) {
        // Set before the request and cleared either by showPage or by the loading observer when
        // the request ends.
        isLoading = true
        pageCount = page
        // Page 2, for example, gives "page=2&per_page=10".
        val paging = "page=" + page + "&per_page=" + PER_PAGE
        if (_isTaxonomy) {
            // A custom taxonomy term: the entries of its post type carrying that term, for
            // example "portfolio?portfolio_tag=12&page=1&per_page=10".
            viewModel.fetchTaxonomyList(_restBase + "?" + _object + "=" + _pageId + "&" + paging)
            return
        }
        // Sticky is checked before the category, so a bundle with both asks only for sticky posts.
        // For example, category 7 gives "categories=7&page=1&per_page=10".
        val query = when {
            _sticky -> "sticky=true&"
            !_categoryId.isNullOrEmpty() -> "categories=" + _categoryId + "&"
            else -> ""
        }
        // Page 1 goes through fetchBlogList and later pages through fetchBlogListScroll.
        if (page == 1) {
            viewModel.fetchBlogList(query + paging)
        } else {
            viewModel.fetchBlogListScroll(query + paging)
        }
    }

    /**
     * Adds one page to the list. An HTTP error arrives as a single entry carrying a message (past
     * the last page, for example); it ends the paging and adds nothing.
     */
    private fun showPage(list: List<BlogListResponseModel>) {
        isLoading = false
        _progressBar!!.visibility = View.GONE
        _progressBarLoadMore!!.visibility = View.GONE
        val posts = list.filter { it.message == null }
        // For example, 7 posts against PER_PAGE 10 ends the paging. An error answer leaves 0
        // posts, which ends it too. A full last page of exactly 10 causes one more request, and
        // that request's error answer ends the paging.
        if (posts.size < PER_PAGE) {
            isLastPage = true
        }
        customerBlogListAdapter!!.updateAppList(posts)
        // The check counts all rows in the adapter, so an empty later page does not show the
        // no-data text over rows already loaded.
        _textNoData!!.visibility =
            if (customerBlogListAdapter!!.itemCount == 0) View.VISIBLE else View.GONE
    }
}
