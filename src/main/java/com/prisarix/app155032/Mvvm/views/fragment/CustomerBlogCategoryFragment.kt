/*
 * Lists the store's blog categories and sends a tapped category to the next screen. onViewCreated
 * sets up the toolbar and the list, then subscribes to the view model's category list and loading
 * flag before it calls fetchBlogCategoryData. The adapter gets this fragment as its click
 * callback. When a row is tapped, _categoryClickMethod uses the row's type to choose between the
 * sub-category screen and the post list, and passes the category's id and name as extras.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.content.Intent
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

import com.prisarix.app155032.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.prisarix.app155032.Mvvm.presenter.CategoryClickMethod
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.viewmodel.CustomerCategoryViewModel
import com.prisarix.app155032.Mvvm.views.activity.BlogCategory.NewCustomerBlogCategoryFirstLevel
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The store's blog categories. A category with children opens NewCustomerBlogCategoryFirstLevel
 * ("name", and "value": its term id, whose children that screen reads from the
 * "blogCategoryResponse" cache); one without opens its posts.
 */
class CustomerBlogCategoryFragment : Fragment(), CategoryClickMethod {

    companion object {
        fun newInstance(): Fragment {
            return CustomerBlogCategoryFragment()
        }
    }

    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and outlives a
     * view that is destroyed and rebuilt.
     */
    private lateinit var viewModel: CustomerCategoryViewModel
    var customerBlogCategoryAdapter: CustomeProductListCategoryFirstAdapter? = null

    var _progressBar: ProgressBar? = null
    var _textNoData: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_blog_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id._tootlbarHeading).text = getString(R.string.blog_categories_title)
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        Helper.setToolbarColors(view)
        _progressBar = view.findViewById(R.id._progressBar)
        _textNoData = view.findViewById(R.id._textNoData)

        // The adapter starts with no rows; the category observer below fills it through
        // updateAppList.
        customerBlogCategoryAdapter = CustomeProductListCategoryFirstAdapter(ArrayList(), requireActivity(), this)
        val recyclerView = view.findViewById<RecyclerView>(R.id._recyclerBlogCategory)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = customerBlogCategoryAdapter

        viewModel = ViewModelProvider(this).get(CustomerCategoryViewModel::class.java)
        // Tied to viewLifecycleOwner, so the observer goes away with the view. An empty answer,
        // such as a store with no blog categories, shows the no-data text instead of rows.
        viewModel.blogCategoryResponseModel.observe(viewLifecycleOwner) {
            customerBlogCategoryAdapter!!.updateAppList(it)
            _textNoData!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Comparing with true makes a null flag count as not loading.
            _progressBar!!.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.fetchBlogCategoryData()
    }

    /**
     * type is 1 for a category with children, 0 for one without.
     */
    override fun _categoryClickMethod(value: Int, name: String, type: Int, position: Int) {
        if (type == 1) {
            // A category with children: its id goes as text, so 42 is sent as "42", along with its
            // name.
            val intent = Intent(requireActivity(), NewCustomerBlogCategoryFirstLevel::class.java)
            intent.putExtra("name", name)
            intent.putExtra("value", value.toString())
            startActivity(intent)
        } else {
            // A leaf category opens its posts. STICKY is false so that the list screen takes the
            // category branch; that screen checks sticky before CATEGORIES_ID.
            val intent = Intent(requireActivity(), CustomerBlogListActivity::class.java)
            val bundle = Bundle()
            // Both the section name and its label get the category name; the list screen uses the
            // label as its toolbar heading.
            bundle.putString(Constants.SECTION_NAME, name)
            bundle.putString(Constants.SECTION_NAME_LABEL, name)
            bundle.putString(Constants.CATEGORIES_ID, value.toString())
            bundle.putBoolean(Constants.STICKY, false)
            intent.putExtra("blogs", bundle)
            startActivity(intent)
        }
    }
}
