/*
 * Shows a paged product list for either a dashboard section (sale, featured or new products) or
 * one category, styled and configured from the selected store's theme held in NewSharedPreference.
 * onActivityCreated reads the launching intent's bundles and the stored store settings for default
 * sort order and stock filtering, builds the RecyclerView, and calls getViewAllProducts for page
 * 1. The NestedScrollView listener set in onViewCreated raises PAGE and asks for the next page
 * once the bottom is reached. Requests go through ProductViewModel, and LiveData observers pass
 * each page to CustomerProductListAdapter, coordinated by the Constants.isLoadStatus preference
 * and the isLoading flag. onResume refreshes the cart badge from the Room cart table, applies the
 * stored language, and reloads the list when a sort or filter choice has been stored.
 */
package com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.prisarix.app155032.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.prisarix.app155032.Mvvm.presenter.RemoveSearchItemClick
import com.prisarix.app155032.Mvvm.presenter.SearchItemClick
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.NoInternetActivityNew
import com.prisarix.app155032.Mvvm.utils.Progress
import com.prisarix.app155032.Mvvm.viewmodel.SettingViewModel
import com.prisarix.app155032.Mvvm.views.activity.Cart.CustomerCartActivity
import com.prisarix.app155032.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.prisarix.app155032.Mvvm.views.activity.FilterAndSort.CustomerSortActivity
import com.prisarix.app155032.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.RoomDatabase.AppDataBase
import com.prisarix.app155032.RoomDatabase.CartTableEntity
import com.prisarix.app155032.Utils.Helper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.Locale

/**
 * Both listener interfaces are implemented with empty bodies; onActivityCreated points
 * removeSearch and searchItemClick at this instance.
 */
class ProductListScreenFragment : Fragment(), RemoveSearchItemClick,
    SearchItemClick {
    /**
     * Filled by getDataFromCartTable with copies of the cart table rows. Only its size is used, as
     * the badge count, and it is cleared before each refill, so rows from earlier resumes never
     * pile up.
     */
    var arrCartData = ArrayList<CartTableEntity>()
    var customerProductListAdapter: CustomerProductListAdapter? = null
    /**
     * Overwritten from product_view_style: "list" gives a one-column GridLayoutManager, and any
     * other value gives two columns.
     */
    var patternType = "list"
    var baseStyle: BaseStyle? = null
    /**
     * Passed unchanged as the second argument of every updateAppList call in this class.
     */
    var first: Int = 1
    internal var dashboardBundle: Bundle? = null
    /**
     * An empty string means category mode. Otherwise it is taken from the dashboard bundle and
     * matched against "sale_products", "featured_products" and "new_products".
     */
    private var sectionName: String? = ""
    private var sectionNameLabel: String? = ""
    var extraBundle: Bundle? = null
    private var title = ""
    /**
     * One-based page number sent as page=. It is raised by one before each scroll load and reset
     * to 1 when a sort or filter reloads a featured or category list. PER_PAGE is sent as
     * per_page.
     */
    var PAGE = 1
    var PER_PAGE = 20
    /**
     * Decimal text of the Int from the "extra" bundle. Bundle.getInt returns 0 for a missing key,
     * which gives "0".
     */
    private var categoryId =""
    internal var filterValue: String? = ""
    internal var sortType = ""
    /**
     * Sent as orderby= and order=. They start from the store's default catalog order, then section
     * rules or a stored sort choice overwrite them.
     */
    var orderBy: String? = ""
    var order_: String? = ""
    /**
     * Holds either nothing or the whole "&stock_status=instock" fragment, including its leading
     * ampersand, because it is appended straight onto the end of every query string.
     */
    var stock_status: String? = ""
    var searchKeyword: String? = ""
    /**
     * Set to true only when the store's default catalog order setting has a non-empty value.
     */
    var valueStat = false
    var removeSearch: RemoveSearchItemClick? = null
    var searchItemClick: SearchItemClick? = null
    var searchSelect: ArrayList<String>? = null
    var justArrayList: ArrayList<String>? = null
    var searchList: ArrayList<String>? = null
    var lan: String? = null
    var language: String? = null
    var region: String? = null
    var mprogress : Progress? = null

    /**
     * Gate for the scroll listener. While it is true, one next-page request may start; the
     * listener then sets it to false, and only an observer that applies a page sets it back to
     * true. It is nullable, so checks compare with == true.
     */
    var isLoading: Boolean? = true
    var currentItems: Int? = 0
    var totalItems: Int? = 0
    var scrollOutItems: Int? = 0
    private var settingviewModel: SettingViewModel? = null
    /**
     * Both view model fields are fetched with ViewModelProvider(this) for the same class and
     * default key. The provider caches one instance per owner, so viewModel and viewModelScroll
     * are the same ProductViewModel and share its LiveData.
     */
    private lateinit var viewModel: ProductViewModel
    private lateinit var viewModelScroll: ProductViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.productlist_fragment, container, false)
    }
    companion object {
        fun newInstance() = ProductListScreenFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The completion callback is empty, and the banner code below goes on without waiting for
        // it.
        MobileAds.initialize(requireContext()){}
        // The context is cast to FragmentActivity. getViewAllProducts shows this dialog, and the
        // list observers hide it when a result arrives.
        mprogress = Progress(context as FragmentActivity)
        mprogress!!.setCancelable(false)
        // Resets the load state to "0", the value on which observeNewProductList's first observer
        // applies a page. That observer sets up the first page of sale and new-product sections.
        NewSharedPreference.getInstance().putString(Constants.isLoadStatus,"0")

        // Any missing piece of the monetization config, such as a null in the chain or an empty
        // ads list at index 0, throws here and is caught. The list then opens without a banner.
        try {

            if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization != null) {
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.product_categories_page_toggle == 1) {


                    // Only the first ads entry is read. "top" places the banner in adViewTop,
                    // "bottom" places it in adViewBottom, and any other position adds no banner.
                    if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position == "top") {


                        // The banner is built in code, and its ad unit id is set before loadAd,
                        // which the Mobile Ads SDK requires.
                        val adView = AdView(requireContext())
                        adView.setAdSize(AdSize.BANNER)


                        adView.setAdUnitId(
                            NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                        )

                        requireView().findViewById<RelativeLayout>(R.id.adViewTop).addView(adView)
                        val adRequest: AdRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)


                    } else {

                        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position == "bottom") {


                            val adView = AdView(requireContext())
                            adView.setAdSize(AdSize.BANNER)


                            adView.setAdUnitId(
                                NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                            )

                            requireView().findViewById<RelativeLayout>(R.id.adViewBottom).addView(adView)
                            val adRequest: AdRequest = AdRequest.Builder().build()
                            adView.loadAd(adRequest)


                        }
                    }


                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }



        // Loads the next page once the list is scrolled to its end
        requireView().findViewById<NestedScrollView>(R.id._nestedProductScroll)!!
            .setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    if (v.getChildAt(v.childCount - 1) != null) {
                        // The user has reached the bottom when scrollY covers the child's height
                        // minus the viewport, and only downward movement counts. Example: content
                        // 3000 px tall in a 1200 px viewport triggers once scrollY reaches 1800
                        // while scrolling down.
                        if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {

                            // The cast holds for both layouts set in onActivityCreated, because
                            // GridLayoutManager extends LinearLayoutManager.
                            val gridLayoutManager = requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager as LinearLayoutManager
                            currentItems = gridLayoutManager.childCount
                            totalItems = gridLayoutManager.itemCount
                            scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition()
                            // Loads only when the children laid out plus the first visible
                            // position reach the item count. Example: 20 items, 6 children, first
                            // visible 14 gives 20 <= 20, so the next page is requested.
                            if (totalItems!! <= (currentItems!! + scrollOutItems!!)) {
                                // Lets a single request through per page. Repeated scroll events
                                // while a page is pending fall through to the else branch.
                                if (isLoading == true) {
                                    isLoading = false

                                    // Raised before the request is built, so after page 1 the
                                    // query asks for page=2.
                                    PAGE += 1
                                    // Sale and new-product lists load further pages through
                                    // observeNewProductScrollList; featured and category lists use
                                    // observeSearchProductList. A section name matching none of
                                    // the three requests nothing, but PAGE has still been raised.
                                    if (sectionName != "") {
                                        when (sectionName) {
                                            "sale_products" -> {
                                                NewSharedPreference.getInstance()
                                                    .putString(Constants.isLoadStatus, "2")
                                                requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!
                                                    .visibility = View.VISIBLE
                                                requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                                                    View.GONE
                                                requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility =
                                                    View.VISIBLE

                                                val params: RelativeLayout.LayoutParams =
                                                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.layoutParams as RelativeLayout.LayoutParams

                                                // LayoutParams heights are in pixels, so the bottom
                                                // bar is 10 px tall on every screen density. The
                                                // same value is set everywhere _linearBottom is
                                                // hidden.
                                                params.height = 10
                                                // The sale query carries only orderby, so order_ is
                                                // cleared to match.
                                                order_ = ""

                                                observeNewProductScrollList("on_sale=1&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                                            }
                                            "featured_products" -> {
                                                NewSharedPreference.getInstance()
                                                    .putString(Constants.isLoadStatus, "2")
                                                requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!
                                                    .visibility = View.VISIBLE
                                                // Same query as the first featured load in
                                                // getViewAllProducts, now with the raised PAGE.
                                                observeSearchProductList("featured=1&order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                                            }
                                            "new_products" -> {
                                                NewSharedPreference.getInstance()
                                                    .putString(Constants.isLoadStatus, "2")
                                                requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!
                                                    .visibility = View.VISIBLE
                                                requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                                                    View.GONE
                                                requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility =
                                                    View.VISIBLE

                                                val params: RelativeLayout.LayoutParams =
                                                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.layoutParams as RelativeLayout.LayoutParams

                                                params.height = 10
                                                // New-product lists are always sorted by date,
                                                // newest first, overriding the store default and any
                                                // stored sort choice.
                                                orderBy = "date"
                                                order_ = "desc"

                                                observeNewProductScrollList("order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                                            }
                                        }
                                    } else {
                                        NewSharedPreference.getInstance()
                                            .putString(Constants.isLoadStatus, "2")
                                        requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!
                                            .visibility = View.VISIBLE
                                        // Same category query as getViewAllProducts, with PAGE
                                        // already raised. Writing "2" to isLoadStatus first means
                                        // no observer applies a page until the key reads "1".
                                        observeSearchProductList("category=$categoryId&category_title=${URLEncoder.encode(title, "UTF-8")}&order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                                    }

                                } else {
                                    // Reached when isLoading is false: either a requested page has
                                    // not been applied yet, or the last response was empty and
                                    // left the flag unset. Only the spinner is hidden here.
                                    Log.e("isStatus", "false")
                                    try {
                                        requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility = View.GONE
                                    }catch (e: Exception){
                                    }

                                }
                            }
                        }
                    }
                }
            )

    }

    /**
     * Runs after the view exists and before onResume. It builds the adapter and layout, the view
     * models, the intent-bundle state, the toolbar actions, the colours, and the settings-based
     * sort and stock options, then starts the first page load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        patternType = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString()
        // The adapter starts with an empty list; pages reach it through updateAppList in the
        // observers.
        customerProductListAdapter = CustomerProductListAdapter(ArrayList(),requireActivity(),NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString())

        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).adapter = customerProductListAdapter
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        viewModelScroll = ViewModelProvider(this).get(ProductViewModel::class.java)
        settingviewModel =
            ViewModelProvider(this)[SettingViewModel::class.java]
        removeSearch = this
        searchItemClick = this

        // If the bundle lacks SECTION_NAME, sectionName becomes null. That differs from "" and
        // matches no branch in getViewAllProducts, so nothing is requested.
        dashboardBundle = requireActivity().intent.getBundleExtra(Constants.DASHBOARD)
        if (dashboardBundle != null) {
            sectionName =
                dashboardBundle!!.getString(Constants.SECTION_NAME)
            sectionNameLabel =
                dashboardBundle!!.getString(Constants.SECTION_NAME_LABEL)
            requireView().findViewById<TextView>(R.id._tootlbarHeading).text = sectionNameLabel
        }
        // When both bundles are present, the title from this bundle replaces the section label in
        // the heading, and the category id is set as well.
        extraBundle = requireActivity().intent.getBundleExtra("extra")


        if (extraBundle != null) {
            // Html.fromHtml turns entities and markup in the title into plain text. That text is
            // both shown and sent, URL-encoded, as category_title.
            title = Html.fromHtml(extraBundle!!.getString(Constants.TITLE), Html.FROM_HTML_MODE_LEGACY).toString()
            categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()

            requireView().findViewById<TextView>(R.id._tootlbarHeading).text = title
        }
        requireView().findViewById<RelativeLayout>(R.id.relateBack)!!.setOnClickListener{
            requireActivity().finish()
        }
        // Passes "iv_back" = "yes" inside an "extra" bundle, the same shape the search button
        // sends to CustomerProductSearchActivity.
        requireView().findViewById<RelativeLayout>(R.id.relateCart)!!.setOnClickListener {
            var intent = Intent(requireActivity(), CustomerCartActivity::class.java)
            var bundle = Bundle()
            bundle.putString("iv_back", "yes")
            intent.putExtra("extra", bundle)
            startActivity(intent)
        }

        // Needs the inflated view. Besides colours, it attaches the sort, filter, search and
        // clear-search listeners.
        _setUiColor()

        // Both load-more spinners show the loader GIF, with a 10% thumbnail first. Any failure
        // only leaves the spinner without an image.
        try {
            Glide.with(this)
                .load(R.drawable.loadergif)
                .thumbnail(0.1f)
                .into(requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!)
        }
        catch (e: Exception){

        }
        try{
            Glide.with(this)
                .load(R.drawable.loadergif)
                .thumbnail(0.1f)
                .into(requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!)
        }
        catch (e: Exception){

        }

        var settingResponseList: List<com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse>? =
            null
        try {
            // Parses the stored settings JSON into SettingResponse entries. A missing or malformed
            // value throws inside this try and leaves settingResponseList null, which skips both
            // loops below, so orderBy, order_ and stock_status keep their empty defaults.
            val strSettingResponse = NewSharedPreference.getInstance().getString("responseSettingData")
            var listCheckout: Array<com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse> = Gson().fromJson(
                strSettingResponse,
                Array<com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse>::class.java
            )
            settingResponseList = listCheckout.toList()

        }
        catch (e: java.lang.Exception){

        }
        settingResponseList?.let {
            for (myResponse in it) {
                try {
                    // Maps the store's default catalog order: "price" gives price ascending,
                    // "price-desc" gives price descending, and "date", "rating", "popularity" or
                    // "menu_order" give that field descending. Example: "rating" yields
                    // orderby=rating&order=desc.
                    if (myResponse.id.equals("woocommerce_default_catalog_orderby")) {
                        if (myResponse.value != "") {
                            valueStat = true
                            if (myResponse.value in arrayOf(
                                    "price",
                                    "date",
                                    "rating",
                                    "popularity",
                                    "menu_order",
                                    "price-desc"
                                )
                            ) {
                                if (myResponse.value == "price-desc") {
                                    orderBy = "price"
                                    order_ = "desc"
                                } else {
                                    if (myResponse.value == "price") {
                                        orderBy = myResponse.value
                                        order_ = "asc"
                                    } else {
                                        orderBy = myResponse.value
                                        order_ = "desc"
                                    }
                                }
                            } else {
                                // Any other non-empty value falls back to popularity, descending.
                                orderBy = "popularity"
                                order_ = "desc"
                            }
                        } else if (myResponse.value == "") {
                            // An empty setting also falls back to popularity, descending, but
                            // records valueStat as false.
                            valueStat = false
                            orderBy = "popularity"
                            order_ = "desc"
                        }
                    }


                } catch (e: java.lang.Exception) {

                }
            }

            for (myResponse in it) {
                try {
                    // Only "yes" or an empty value changes stock_status here. Any other value, or
                    // a missing setting, leaves it empty, so out-of-stock items are not filtered.
                    if (myResponse.id.equals("woocommerce_hide_out_of_stock_items")) {
                        if (myResponse.value.equals("yes")) {
                            stock_status = "&stock_status=instock"
                        } else if (myResponse.value == "") {
                            // With the store setting empty, the app-level Constants.stockStatus
                            // preference decides: "1" keeps only in-stock items.
                            if (NewSharedPreference.getInstance().getString(Constants.stockStatus) == "1") {
                                stock_status = "&stock_status=instock"
                            } else {
                                stock_status = ""
                            }

                        }
                    }


                } catch (e: java.lang.Exception) {

                }
            }
        }


        // Shows the sort and filter bar when the theme enables it. Otherwise a 10 px
        // _relativeBottom replaces it. _setUiColor makes the same test, so both calls leave the
        // same state.
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool == 1
        )
            requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                View.VISIBLE
        else {
            requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility =
                View.VISIBLE

            val params: RelativeLayout.LayoutParams =
                requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.layoutParams as RelativeLayout.LayoutParams

            params.height = 10
        }

        // The layout manager is assigned several times in this method, and only the last
        // assignment, at the patternType check below, takes effect.
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // HORIZONTAL draws lines beside items and VERTICAL draws them below, so in a two-column
        // grid both separations use the divideshape drawable.
        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id._recyclerProduct).context, DividerItemDecoration.HORIZONTAL
        )

        val horizontalDrawable: Drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divideshape)!!
        dividerItemDecoration.setDrawable(horizontalDrawable)
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).addItemDecoration(dividerItemDecoration)

        val dividerItemDecorationVertical = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id._recyclerProduct).context, DividerItemDecoration.VERTICAL
        )

        val verticalDrawable: Drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divideshape)!!

        dividerItemDecorationVertical.setDrawable(verticalDrawable)

        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).addItemDecoration(dividerItemDecorationVertical)

        patternType = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString()
        if (patternType == "list")
            requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = GridLayoutManager(
                requireActivity(),
                1
            )
        else requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = GridLayoutManager(
            requireActivity(),
            2
        )
        // Runs last, because the queries it builds read orderBy, order_ and stock_status, which
        // the settings loops above have just set.
        getViewAllProducts()
    }

    /**
     * Loads page PAGE for the current source: a dashboard section, or the category from the
     * "extra" bundle. Sale and new-product lists use observeNewProductList; featured and category
     * lists use observeSearchProductList.
     */
    fun getViewAllProducts() {
        // A null section name fails this test and then matches no branch of the when, so nothing
        // is requested and the progress dialog is not shown.
        if (sectionName != "") {
            when (sectionName) {
                "sale_products" -> {

                    mprogress!!.show()
                    requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility =
                        View.VISIBLE
                    val params: RelativeLayout.LayoutParams =
                        requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.layoutParams as RelativeLayout.LayoutParams

                    params.height = 10
                    // The sale query sends only orderby, so order_ is cleared to match the scroll
                    // path.
                    order_ = ""
                    observeNewProductList("on_sale=1&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                }

                "featured_products" -> {
                    mprogress!!.show()
                    observeSearchProductList("featured=1&order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                }
                "new_products" -> {
                    mprogress!!.show()

                    requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility =
                        View.VISIBLE
                    val params: RelativeLayout.LayoutParams =
                        requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.layoutParams as RelativeLayout.LayoutParams

                    params.height = 10

                    orderBy = "date"
                    order_ = "desc"
                    observeNewProductList("order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                }
            }
        } else {
            mprogress!!.show()
            // Example: category 12 titled "Shoes & Bags" with popularity descending and in-stock
            // only gives
            // "category=12&category_title=Shoes+%26+Bags&order=desc&orderby=popularity&page=1&per_page=20&stock_status=instock".
            observeSearchProductList("category=$categoryId" + "&category_title=${URLEncoder.encode(title, "UTF-8")}&order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
        }
    }

    /**
     * Colours the toolbar with header_primary_color and tints its icons, title and search text
     * with header_secondary_color. It also sets whether the cart, filter bar and search are shown,
     * and attaches their click listeners.
     */
    private fun _setUiColor() {


        baseStyle = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
        requireView().findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color.toString()))
        )
        requireView().findViewById<ImageView>(R.id._imageBack).getDrawable().setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color.toString()))
        )
        requireView().findViewById<ImageView>(R.id.imageCartIcon).getDrawable().setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color.toString()))
        )
        requireView().findViewById<ImageView>(R.id._imageSearch).getDrawable().setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color.toString()))
        )

        requireView().findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color.toString()))
        )
        requireView().findViewById<EditText>(R.id.searchEdittext)!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
        requireView().findViewById<EditText>(R.id.searchEdittext)!!.setHintTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
        requireView().findViewById<ImageView>(R.id.clearSearch).getDrawable().setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color))
        )
        // The badge background is wrapped with DrawableCompat so the tint works on older platform
        // versions as well.
        val wrappableDrawable = requireView().findViewById<TextView>(R.id.cartMarker).background
        val wrappedDrawable = DrawableCompat.wrap(wrappableDrawable)
        DrawableCompat.setTint(
            wrappedDrawable, Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour.toString()))
        )
        requireView().findViewById<TextView>(R.id.cartMarker).setTextColor(Color.parseColor(Helper.colorcodeverify(
            NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour.toString())))


        // The cart button is hidden only when the badge is disabled, or when the web view
        // interface and disable_login_signup_module are both non-zero and service_type falls
        // outside the range below. Example: badge 1, web view 0 shows the cart.
        if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_cart_badge == 1){
            if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool != 0) {

                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module != 0){

                    // service_type is compared as text, character by character. "2" lies between
                    // "1" and "3", and so does "10".
                    if(NewSharedPreference.getInstance().getSelectedNewStore()!!.service_type.toString() >= "1"
                        && NewSharedPreference.getInstance().getSelectedNewStore()!!.service_type.toString() <= "3"

                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart)!!.visibility = View.VISIBLE
                    }
                    else{
                        requireView().findViewById<RelativeLayout>(R.id.relateCart)!!.setVisibility(View.GONE)
                    }
                }
                else{
                    requireView().findViewById<RelativeLayout>(R.id.relateCart)!!.visibility = View.VISIBLE
                }
            }
            else{
                requireView().findViewById<RelativeLayout>(R.id.relateCart)!!.visibility = View.VISIBLE
            }
        }
        else{
            requireView().findViewById<RelativeLayout>(R.id.relateCart)!!.visibility = View.GONE
        }

        if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool == 1
        )
            requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                View.VISIBLE
        else {
            requireView().findViewById<LinearLayout>(R.id._linearBottom)!!.visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility =
                View.VISIBLE

            val params: RelativeLayout.LayoutParams =
                requireView().findViewById<RelativeLayout>(R.id._relativeBottom)!!.layoutParams as RelativeLayout.LayoutParams

            params.height = 10
        }

        if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_search_bool == 1 )
            requireView().findViewById<RelativeLayout>(R.id.relativeSearch)!!.visibility = View.VISIBLE
        else  requireView().findViewById<RelativeLayout>(R.id.relativeSearch)!!.visibility = View.GONE


        // Sort and filter are launched without extras. On return, onResume checks "shortingValue"
        // and Constants.FILTERSELECTED, so a choice stored there reloads the list.
        requireView().findViewById<LinearLayout>(R.id.sortLay).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)

            startActivity(intent)
        }
        requireView().findViewById<LinearLayout>(R.id.filterLay).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerFilterActivity::class.java)
            startActivity(intent)
        }
        // Searching happens in a separate activity that receives the same "iv_back" bundle as the
        // cart, and the keyboard is closed after it starts.
        requireView().findViewById<RelativeLayout>(R.id.relativeSearch)!!.setOnClickListener {
            val intent = Intent(requireActivity(), CustomerProductSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            intent.putExtra("extra", bundle)
            startActivity(intent)
            Helper.closeKeyboard(requireActivity())
        }

        requireView().findViewById<EditText>(R.id.searchEdittext)!!.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true tells the editor the search action was handled, so the keyboard's
                // default action for it does not run; returning false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true
                }

                return false
            }
        })

        // Only empties the text field. The product list is not reloaded.
        requireView().findViewById<RelativeLayout>(R.id.clearSearchRelate).setOnClickListener {
            requireView().findViewById<EditText>(R.id.searchEdittext).setText("")
        }



    }

    /**
     * Reads all cart rows from Room off the main thread and shows their count on the cart badge,
     * hiding the badge when the cart is empty. It is called on every resume.
     */
    private fun getDataFromCartTable() {
        try {
            // A Handler created without arguments binds to the calling thread's Looper. This
            // method is called from onResume on the main thread, so posts from it run on the UI
            // thread.
            val mHandler = Handler();
            val db =
                AppDataBase.getAppDatabase(requireActivity())

            // doOnNext sits before observeOn, so its body runs on the io thread. Posting through
            // mHandler moves the list and badge updates onto the main thread.
            Observable.fromCallable {
                db?.roomDao()?.products
            }.doOnNext { data ->
                mHandler.post {
                    arrCartData.clear()
                    // A non-null empty result copies nothing, and the badge is then hidden below.
                    if (data!!.isNotEmpty()) {
                        for (element in data) {
                            arrCartData.add(
                                CartTableEntity(
                                    element.id!!,
                                    element.productID,
                                    element.productVariation,
                                    element.productNanme,
                                    element.productImage,
                                    element.productPrice,
                                    element.productSaleprice,
                                    element.stockQuantity,
                                    element.productManageStock,
                                    element.productSoldIndividually,
                                    element.productStatus,
                                    element.productOnsale,
                                    element.productQuantity,
                                    element.productCategory,
                                    element.productParent_id,
                                    element.productRewards,
                                    element.amsPriceToDisplay,
                                    element.variationId,
                                    element.status,
                                    element.virtual,
                                    element._productType,
                                    element._amsDiscountPercentage,
                                    element.regular_price,
                                    element._productRating,
                                    element._productDefault
                                )
                            )
                        }
                    }
                    // Updated once the rows are copied, so an emptied cart hides the badge.
                    if (arrCartData.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.cartMarker).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.cartMarker).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.cartMarker).text =
                            arrCartData.size.toString()
                    }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Runs on every return to the screen, so the badge count, the language and any stored sort or
     * filter are picked up after the cart, sort, filter or search screens close.
     */
    override fun onResume() {
        super.onResume()
        getDataFromCartTable()

        try{
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // "en-US" gives language "en" and region "US". A code without "-" makes splitedArray[1]
            // throw, and the catch keeps the whole code, e.g. "en".
            val splitedArray = lan!!.split("-")

            language = splitedArray[0]
            region = splitedArray[1]
        }
        catch (e: Exception){
            language = lan
        }
        // Applied on every resume, so a language changed elsewhere takes effect when the user
        // comes back.
        applyLanguage(requireActivity(),language!!)

        // Either stored choice triggers a reload. For featured and category lists the first call
        // clears both keys, so the check below does not run it a second time.
        if(!NewSharedPreference.getInstance().getString("shortingValue").equals("")){
            _setupFilterAndShorting()
        }
        if(!NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED).equals("")){
            _setupFilterAndShorting()
        }
        // _setupFilterAndShorting hides the list while it rebuilds, so the list is made visible
        // again here, after any reload has been requested.
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).visibility = View.VISIBLE


    }
    /**
     * Rebuilds the list from page 1 with the stored sort and filter choices, starting from a
     * fresh, empty adapter so the pages loaded before are dropped.
     */
    private fun _setupFilterAndShorting(){
        // Writing "2" blocks observers that wait for "0" from applying a page until the key reads
        // "1".
        NewSharedPreference.getInstance().putString(Constants.isLoadStatus,"2")
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).visibility = View.GONE
        customerProductListAdapter = CustomerProductListAdapter(ArrayList(),requireActivity(),NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString())

        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).adapter =
            customerProductListAdapter
        patternType = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString()
        if (patternType == "list")
            requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = GridLayoutManager(
                requireActivity(),
                1
            )
        else requireView().findViewById<RecyclerView>(R.id._recyclerProduct).layoutManager = GridLayoutManager(
            requireActivity(),
            2
        )
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        viewModelScroll = ViewModelProvider(this).get(ProductViewModel::class.java)
        settingviewModel =
            ViewModelProvider(this)[SettingViewModel::class.java]

        // Reads the stored sort choice and clears it at once, so each choice is applied a single
        // time.
        filterValue = NewSharedPreference.getInstance().getString("shortingValue")
        sortType = NewSharedPreference.getInstance().getString("shortingValue")
        NewSharedPreference.getInstance().putString("shortingValue","")
        // Offline, the no-internet screen opens and no request is made.
        if (!Helper.isConnected(requireActivity())) {
            startActivity(
                Intent(
                    requireActivity(),
                    NoInternetActivityNew::class.java
                )
            );
        } else {
            requireView().findViewById<RecyclerView>(R.id._recyclerProduct).visibility = View.GONE
            // Uses the same mapping as the store default: "price" is ascending, "price-desc" sorts
            // by price descending, and any other value sorts by that field descending. A blank
            // choice keeps the current order.
            if(!filterValue.isNullOrBlank()){
                viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
                viewModelScroll = ViewModelProvider(this).get(ProductViewModel::class.java)
                if (filterValue == "price"){
                    order_ = "asc"
                    orderBy = "price"
                }
                else{
                    if(filterValue == "price-desc"){
                        order_ = "desc"
                        orderBy = "price"
                    }
                    else{
                        order_ = "desc"
                        orderBy = filterValue
                    }
                }

            }

            // Only featured and category lists are requested again; for sale and new-product
            // sections this block requests nothing.
            if (sectionName != "") {
                if(sectionName == "featured_products"){
                    PAGE = 1
                    // The stored filter text is inserted unchanged right after featured=1. Both
                    // the filter key and the filter array are cleared after the request starts, so
                    // the next resume does not apply them again.
                    observeSearchProductList("featured=1"+NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED)+"&order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                    NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
                    NewSharedPreference.getInstance().removeFilterArray()
                }

            } else {
                PAGE =1
                observeSearchProductList("category=$categoryId"+NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED)+"&category_title=${URLEncoder.encode(title, "UTF-8")}&order=$order_&orderby=$orderBy&page=$PAGE&per_page=$PER_PAGE$stock_status")
                NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
                NewSharedPreference.getInstance().removeFilterArray()
            }





        }
    }

    /**
     * Sets the JVM default locale and updates this fragment's Resources configuration. Only the
     * language part is used, so "en" becomes Locale("en"), and the region parsed in onResume is
     * not applied.
     */
    private fun applyLanguage(activity: Activity, language: String) {

        val locale = Locale(language)
        val resources = resources
        val displayMetrics
                = resources.displayMetrics
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, displayMetrics)

    }




    /**
     * Starts a fetch for the given query, then registers observers on the view model's LiveData.
     * Pages are applied only while isLoadStatus reads "1". Used for featured and category lists,
     * both first load and further pages.
     */
    private fun observeSearchProductList(  value: String) {



        viewModel.fetchSearchPortalAppList(value)

        // These observers are bound to the fragment view's lifecycle and are removed with it. Each
        // call registers new ones on the same LiveData, so earlier observers also receive later
        // pages.
        viewModel.portalAppListResponseModel.observe(viewLifecycleOwner, {
            var listResult: List<ProductResonseModel?>? = it
            if (listResult != null) {

                if (NewSharedPreference.getInstance().getString(Constants.isLoadStatus)
                        .equals("0")
                ) {
                }

            }
        })

        viewModel.defaultLoadError.observe(viewLifecycleOwner, {

        })
        viewModel.loading.observe(viewLifecycleOwner, { })
        // A null or empty result only hides the progress dialog and spinners. It does not reset
        // isLoading, so the scroll listener requests no further pages after an empty one.
        viewModel.portalAppListResponseModel.observe(viewLifecycleOwner, {
            try {
                var arrProductList: List<ProductResonseModel?>? = it
                when {
                    arrProductList.isNullOrEmpty() -> {
                        mprogress!!.hide()

                        try{
                        // For a null list the !! throws, and the catch below hides the same
                        // spinners, so null and empty end in the same state.
                        if(arrProductList!!.isEmpty()){
                            requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility =
                                View.GONE
                        }
                        }
                        catch (e: Exception){
                            requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility =
                                View.GONE
                        }
                    }
                    else -> {
                        mprogress!!.hide()
                        // This fragment itself writes only "0" and "2" to isLoadStatus, so the
                        // page is applied here only after the key has been set to "1" elsewhere.
                        if (requireView().findViewById<RecyclerView>(R.id._recyclerProduct) != null) {

                            if (NewSharedPreference.getInstance()
                                    .getString(Constants.isLoadStatus)
                                    .equals("1")
                            ) {
                                NewSharedPreference.getInstance()
                                    .putString(Constants.isLoadStatus, "0")

                                // Re-arms the scroll listener, so reaching the bottom again can
                                // request the following page.
                                isLoading = true

                                (requireView().findViewById<ImageView>(R.id._progressBarLoadMore))!!.visibility =
                                    View.GONE
                                (requireView().findViewById<ImageView>(R.id._progressBarLoadMore1))!!.visibility =
                                    View.GONE

                                // The adapter receives the whole returned page, and
                                // notifyDataSetChanged then redraws every row.
                                customerProductListAdapter!!.updateAppList(arrProductList!!,first)
                                customerProductListAdapter!!.notifyDataSetChanged()
                                requireView().findViewById<RecyclerView>(R.id._recyclerProduct).isNestedScrollingEnabled = true
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any failure while applying a page still hides both spinners, so none keeps
                // spinning.
                requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility = View.GONE
            }

        })

    }

    /**
     * Used for the first load of sale and new-product lists. Its first observer applies a page
     * while isLoadStatus reads "0", the value set in onViewCreated; its second one while the key
     * reads "1".
     */
    private fun observeNewProductList(value: String) {
        viewModel.fetchNewProductAppList(value)
        // The first observer hands the list to the adapter but does not call notifyDataSetChanged,
        // hide the dialog or re-arm isLoading; the second observer below does those.
        viewModel.portalAppListResponseModel.observe(viewLifecycleOwner, {
            var listResult: List<ProductResonseModel?>? = it
            if (listResult != null) {
                try {
                    if (NewSharedPreference.getInstance().getString(Constants.isLoadStatus).equals("0")) {
                        customerProductListAdapter!!.updateAppList(it,first)
                    }
                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }

        })
        viewModel.defaultLoadError.observe(viewLifecycleOwner, {

        })
        viewModel.loading.observe(viewLifecycleOwner, {  })
        viewModel.portalAppListResponseModel.observe(viewLifecycleOwner, {
            try {
                val arrProductList: List<ProductResonseModel?>? = it
                when {
                    // An empty result hides only the progress dialog; the spinners and isLoading
                    // stay as they are.
                    arrProductList.isNullOrEmpty() -> {
                        mprogress!!.hide()

                    }
                    else -> {
                        mprogress!!.hide()


                        try {
                            mprogress!!.hide()
                            if (requireView().findViewById<RecyclerView>(R.id._recyclerProduct) != null) {
                                if (NewSharedPreference.getInstance()
                                        .getString(Constants.isLoadStatus)
                                        .equals("1")
                                ) {
                                    requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility =
                                        View.GONE
                                    requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility =
                                        View.GONE
                                    NewSharedPreference.getInstance()
                                        .putString(Constants.isLoadStatus, "0")
                                    isLoading = true
                                    customerProductListAdapter!!.updateAppList(arrProductList!!,first)
                                    customerProductListAdapter!!.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id._recyclerProduct).isNestedScrollingEnabled = true
                                }
                            }
                        } catch (e: Exception) {
                            requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility = View.GONE
                            requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility = View.GONE
                        }

                    }
                }
            } catch (e: Exception) {
                Log.e("Testaw", e.toString())
            }
        })
    }

    /**
     * Loads a further page of sale or new-product lists. Because viewModelScroll is the same
     * instance as viewModel, observers registered earlier through viewModel also receive these
     * results.
     */
    private fun observeNewProductScrollList( value: String) {
        viewModelScroll.fetchNewScrollProductAppList(value)

        viewModelScroll.portalAppListResponseModel.observe(viewLifecycleOwner, { })

        viewModelScroll.defaultLoadError.observe(viewLifecycleOwner, {

        })
        viewModelScroll.loading.observe(viewLifecycleOwner, { })
        viewModelScroll.portalAppListResponseModel.observe(viewLifecycleOwner, {
            try{
                var arrProductList: List<ProductResonseModel?>? = it
                if (requireView().findViewById<RecyclerView>(R.id._recyclerProduct) != null) {
                    if(NewSharedPreference.getInstance()
                            .getString(Constants.isLoadStatus)
                            .equals("1")){
                        requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility =
                            View.GONE
                        requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility =
                            View.GONE
                        NewSharedPreference.getInstance()
                            .putString(Constants.isLoadStatus, "0")

                        isLoading = true
                        requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility =
                            View.GONE


                        customerProductListAdapter!!.updateAppList(arrProductList!!,first)
                        customerProductListAdapter!!.notifyDataSetChanged()
                        // Scroll pages turn nested scrolling off, while the other observers turn
                        // it on after their pages.
                        requireView().findViewById<RecyclerView>(R.id._recyclerProduct).isNestedScrollingEnabled = false
                    }
                }
            }
            catch (e: Exception){
                requireView().findViewById<ImageView>(R.id._progressBarLoadMore)!!.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id._progressBarLoadMore1)!!.visibility = View.GONE
            }

        })

    }

    /**
     * Margins are in pixels. The call does nothing when the view's layout params do not support
     * margins.
     */
    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Required by RemoveSearchItemClick. Calls have no effect in this fragment.
     */
    override fun remove(any: String) {
    }

    /**
     * Required by SearchItemClick. Calls have no effect in this fragment.
     */
    override fun searchClick(value: String, text: String) {
    }
}
