/*
 * Searches the store's products and keeps up to ten recent queries in the preferences as a JSON
 * string array. onViewCreated loads that history into searchList, which CustomerSearchAdapter is
 * built on. It also wires the keyboard search action and the clear button, and observes
 * ProductViewModel for results and errors. search trims the query, moves it to the front of the
 * history and saves it. It then hides the history panel and installs a fresh product adapter and
 * grid before asking for the first twenty matches. The fragment also serves as the history
 * adapter's tap and remove callback.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.prisarix.app155032.Mvvm.adapter.Search.CustomerSearchAdapter
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.presenter.RemoveSearchItemClick
import com.prisarix.app155032.Mvvm.presenter.SearchItemClick
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main.ProductViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import com.google.gson.Gson

import java.net.URLEncoder

/**
 * Product search: the keyboard's search action lists the first page of matching products and
 * puts the query on top of the recent searches, which are kept in the preferences. A recent
 * search is run again by a tap and removed by its cross.
 */
class CustomerProductSearchFragment : Fragment(), SearchItemClick, RemoveSearchItemClick {
    /**
     * Created anew by each search, and the result observer fills whichever one is current.
     */
    var customerProductListAdapter: CustomerProductListAdapter? = null
    var customerSearchAdapter: CustomerSearchAdapter? = null
    /**
     * The history adapter holds this same list, so edits here appear after notifyDataSetChanged.
     */
    var searchList = ArrayList<String>()
    private var baseStyle: BaseStyle? = null
    private lateinit var viewModel: ProductViewModel

    companion object {
        fun newInstance() = CustomerProductSearchFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_customer_product_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUiColor(view)

        // The back button shows only when the opener asks for it ("iv_back" = "yes").
        val extra = requireActivity().intent.getBundleExtra("extra")
        view.findViewById<RelativeLayout>(R.id.relateBack).visibility =
            if (extra?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { requireActivity().finish() }

        try {
            // Any failure, including no stored value, is caught and leaves the empty list.
            searchList = ArrayList(
                Gson().fromJson(NewSharedPreference.getInstance().getString(Constants.SEARCH_HISTORY), Array<String>::class.java).toList()
            )
        } catch (e: Exception) {
            // No search kept yet.
        }
        // The fragment is passed twice, as the tap callback and as the remove callback.
        customerSearchAdapter = CustomerSearchAdapter(searchList, this, this)
        view.findViewById<RecyclerView>(R.id._recyclerSearchHistory).layoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id._recyclerSearchHistory).adapter = customerSearchAdapter
        // The history panel shows only when there are entries.
        showHistory(view)

        view.findViewById<EditText>(R.id.searchEdittext).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search action is consumed, and any other editor action is left to default
                // handling.
                search(v.text.toString())
                true
            } else false
        }
        view.findViewById<RelativeLayout>(R.id.clearSearchRelate).setOnClickListener {
            // Clearing the field returns to the history panel and hides the results and the
            // no-result text.
            view.findViewById<EditText>(R.id.searchEdittext).setText("")
            showHistory(view)
        }

        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        // Hides the spinner, hands the page to the current adapter and shows the no-result text
        // for an empty list.
        viewModel.portalAppListResponseModel.observe(viewLifecycleOwner, {
            view.findViewById<ProgressBar>(R.id._progressSearch).visibility = View.GONE
            customerProductListAdapter!!.updateAppList(it, 1)
            customerProductListAdapter!!.notifyDataSetChanged()
            view.findViewById<TextView>(R.id._textNoResult).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.defaultLoadError.observe(viewLifecycleOwner, {
            // Only a true error flag hides the spinner; the shown results are left as they were.
            if (it) view.findViewById<ProgressBar>(R.id._progressSearch).visibility = View.GONE
        })
    }

    private fun search(text: String) {
        val query = text.trim()
        // Blank or whitespace-only input is ignored and leaves the history untouched.
        if (query.isEmpty()) return
        Helper.closeKeyboard(requireActivity())

        // The query goes first, an earlier equal entry is dropped, at most 10 are kept.
        searchList.remove(query)
        searchList.add(0, query)
        // With 10 entries and a new query, the list reaches 11 and the oldest, at index 10, is
        // dropped. A repeated query was removed first, so the list stays at 10 and nothing is
        // dropped.
        if (searchList.size > 10) searchList.removeAt(10)
        // The whole list is rewritten to the preferences on each search.
        NewSharedPreference.getInstance().putString(Constants.SEARCH_HISTORY, Gson().toJson(searchList))
        customerSearchAdapter!!.notifyDataSetChanged()
        requireView().findViewById<LinearLayout>(R.id._linearSearchHistory).visibility = View.GONE

        // A fresh adapter per search, so results replace the previous ones.
        val productViewStyle = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString()
        // The style comes from a chain of !! calls, which throws when the store, theme, app
        // settings or product settings are missing.
        customerProductListAdapter = CustomerProductListAdapter(ArrayList(), requireActivity(), productViewStyle)
        val recycler = requireView().findViewById<RecyclerView>(R.id._recyclerSearchProduct)
        // Style "list" gives one column, and any other style gives two.
        recycler.layoutManager = GridLayoutManager(requireActivity(), if (productViewStyle == "list") 1 else 2)
        recycler.adapter = customerProductListAdapter
        recycler.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id._textNoResult).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id._progressSearch).visibility = View.VISIBLE

        // The query is URL-encoded, so "red shoes" is sent as
        // "search=red+shoes&page=1&per_page=20"; only the first page of 20 is requested.
        viewModel.fetchSearchPortalAppList("search=" + URLEncoder.encode(query, "UTF-8") + "&page=1&per_page=20")
    }

    private fun showHistory(view: View) {
        // The history view hides the results and the no-result text.
        view.findViewById<RecyclerView>(R.id._recyclerSearchProduct).visibility = View.GONE
        view.findViewById<TextView>(R.id._textNoResult).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id._linearSearchHistory).visibility =
            if (searchList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A tap on a recent search runs it again.
     */
    override fun searchClick(value: String, text: String) {
        // The field is filled first, so it shows the query being run.
        requireView().findViewById<EditText>(R.id.searchEdittext).setText(text)
        search(text)
    }

    /**
     * The cross of a recent search forgets it.
     */
    override fun remove(any: String) {
        // Removes the first equal entry and saves the shorter list at once.
        searchList.remove(any)
        NewSharedPreference.getInstance().putString(Constants.SEARCH_HISTORY, Gson().toJson(searchList))
        customerSearchAdapter!!.notifyDataSetChanged()
        // The panel hides when the last entry goes and stays otherwise.
        if (searchList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id._linearSearchHistory).visibility = View.GONE
        }
    }

    private fun setUiColor(view: View) {
        // The !! calls throw if no store is selected or it has no theme.
        baseStyle = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
        // No null check on baseStyle here, so a null base_style reaches Helper.colorcodeverify as
        // null before Color.parseColor.
        view.findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        )
        // The back and clear icons and the search text and hint all take the secondary header
        // colour.
        view.findViewById<ImageView>(R.id._imageBack).drawable.setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
        view.findViewById<ImageView>(R.id.clearSearch).drawable.setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
        view.findViewById<EditText>(R.id.searchEdittext).setTextColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
        view.findViewById<EditText>(R.id.searchEdittext).setHintTextColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
    }
}
