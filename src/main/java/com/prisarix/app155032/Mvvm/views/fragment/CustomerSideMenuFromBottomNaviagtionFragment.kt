/*
 * Builds a side menu screen whose content and look come from the store configuration held in the
 * NewSharedPreference singleton. When the view is created, _initViews binds the views and fills up
 * to three menu lists: menu categories, pages, or the default menu. Each list is decoded from
 * cached JSON in preferences, and when the cache is empty or unreadable it is requested through
 * the activity-scoped SideMenuViewModel and observed on the view lifecycle. setUiColor tints the
 * views, and on every resume the stored language is applied before defaultMenuCondition shows or
 * hides the fixed rows. Taps on list items come back through the three menu click interfaces,
 * which the fragment implements itself and passes to its adapters; fixed rows go through onClick,
 * and both paths end in activity launches carrying bundles.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.Sidemenu.CustomerMenuCategoryListAdapter
import com.prisarix.app155032.Mvvm.adapter.Sidemenu.CustomerMenuIncludeListAdapter
import com.prisarix.app155032.Mvvm.adapter.Sidemenu.CustomerMenuListAdapter
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.prisarix.app155032.Mvvm.presenter.MenuClickICategoryInterface
import com.prisarix.app155032.Mvvm.presenter.MenuClickIncludeInterface
import com.prisarix.app155032.Mvvm.presenter.MenuClickInterface
import com.prisarix.app155032.Mvvm.services.AmsApi
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.NoInternetActivityNew
import com.prisarix.app155032.Mvvm.utils.UtilsValidation
import com.prisarix.app155032.Mvvm.utils.wacApp
import com.prisarix.app155032.Mvvm.viewmodel.SideMenuViewModel
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogList.BlogListViewModel
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.prisarix.app155032.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.prisarix.app155032.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.prisarix.app155032.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Const
import com.prisarix.app155032.Utils.Helper
import com.google.gson.Gson

import java.util.Locale

/**
 * The fragment serves as the View.OnClickListener for its fixed rows and as the item callback for
 * all three list adapters, so every tap in this screen ends in one of its own methods. It is
 * created with no arguments, so everything it shows is read from shared preferences.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface, MenuClickIncludeInterface,
    View.OnClickListener, MenuClickICategoryInterface {
    /**
     * These callbacks are null until _initViews sets all three to this fragment, just before the
     * adapters that need them are built.
     */
    private var menuClickInterface: MenuClickInterface? = null
    private var menuClickIncludeInterface: MenuClickIncludeInterface? = null
    private var menuClickICategoryInterface: MenuClickICategoryInterface? = null
    /**
     * These lists are assigned only in _initViews, from cached JSON. If decoding throws before the
     * assignment, reading one afterwards throws UninitializedPropertyAccessException.
     */
    lateinit var customerSideRespnse: List<CustomerSideMenuRespnse>
    lateinit var customerSideMenuCategoryRespnse: List<CustomerSideMenuCategoryRespnse>
    lateinit var customerSideIncludeRespnse: List<CustomerSideMenuIncludeRespnse>
    /**
     * The adapter is built with an empty list in _initViews and filled through updateAppList,
     * either from the cache or from view model results.
     */
    private var customerMenuListAdapter: CustomerMenuListAdapter? = null
    private var amsApi: AmsApi? = null
    private var arrayList: ArrayList<String>? = null
    /**
     * lan holds the stored language code, and first and second hold its two parts split on "-" in
     * onResume; only first is passed to applyLanguage.
     */
    private var lan: String? = null
    private var first: String? = null
    private var second: String? = null

    private var customerMenuCategoryListAdapter: CustomerMenuCategoryListAdapter? = null
    private var customerMenuCategoryIncludeListAdapter: CustomerMenuIncludeListAdapter? = null
    /**
     * These view models come from the host activity's ViewModelStore, so they are shared with the
     * activity and its other fragments and outlive this view. Touching one before _initViews
     * throws.
     */
    private lateinit var viewModel: SideMenuViewModel
    private lateinit var viewModelPages: PageDetailsViewModel
    private lateinit var viewModelPost: BlogListViewModel
    /**
     * Collects "include[]=<id>&" pieces from several places; the pages request starts it afresh.
     */
    var finalvalue: String = ""
    /**
     * This query is sent for pages when none are configured and no cached page list can be used.
     */
    var finalvalueBlank: String = "include[]"
    var poweredLin: RelativeLayout? = null
    /** This fragment's view; set while onCreateView runs, before requireView() can return it. */
    private var rootView: View? = null

    /**
     * The progress bar is made visible while a list waits on a network load; setupMenuData and the
     * data observers hide it again.
     */
    var _progressBar: ProgressBar? = null
    var _relativeMenuBackground: RelativeLayout? = null
    private var baseStyle: BaseStyle? = null

    /**
     * This flag is true when the bottom navigation already has a main_menu item, and it decides
     * whether the skip/close row is shown. It is compared with == true because it is nullable.
     */
    var _crossVisible: Boolean? = false
    /**
     * These view fields are bound in _initViews from layout ids of the same name and stay null
     * before onCreateView; the code dereferences them with !!, so a layout without one of these
     * ids fails at first use.
     */
    var _menuItemName: TextView? = null
    var _menuItemCall: TextView? = null
    var _menuItemShare: TextView? = null
    var _imageShare: ImageView? = null
    var _imageEmail: ImageView? = null
    var _imageCall: ImageView? = null
    var _imageCross: ImageView? = null
    var _relativeShare: RelativeLayout? = null
    var _relativeEmail: RelativeLayout? = null
    var _relativeCall: RelativeLayout? = null
    var _relateSkip: RelativeLayout? = null
    var _menuItemNamesetting: TextView? = null
    var mainLaysetting: LinearLayout? = null
    var powered_text: TextView? = null
    var _menuItemNameBlog: TextView? = null
    var _linearblog: LinearLayout? = null
    var _textVersionName: TextView? = null
    var mainLaymyaccount: LinearLayout? = null
    var _menuItemNameMyAccont: TextView? = null
    var _menuItemNameMyApps: TextView? = null
    var mainLayMyApps: LinearLayout? = null

    /**
     * These are plain Java-style accessors: each returns or replaces its private field with no
     * checks or side effects.
     */
    fun getCustomerMenuListAdapter(): CustomerMenuListAdapter? {
        return customerMenuListAdapter
    }

    fun setCustomerMenuListAdapter(customerMenuListAdapter: CustomerMenuListAdapter?) {
        this.customerMenuListAdapter = customerMenuListAdapter
    }

    fun getCustomerMenuCategoryListAdapter(): CustomerMenuCategoryListAdapter? {
        return customerMenuCategoryListAdapter
    }

    fun setCustomerMenuCategoryListAdapter(customerMenuCategoryListAdapter: CustomerMenuCategoryListAdapter?) {
        this.customerMenuCategoryListAdapter = customerMenuCategoryListAdapter
    }

    fun getCustomerMenuCategoryIncludeListAdapter(): CustomerMenuIncludeListAdapter? {
        return customerMenuCategoryIncludeListAdapter
    }

    fun setCustomerMenuCategoryIncludeListAdapter(customerMenuCategoryIncludeListAdapter: CustomerMenuIncludeListAdapter?) {
        this.customerMenuCategoryIncludeListAdapter = customerMenuCategoryIncludeListAdapter
    }

    fun getMenuClickInterface(): MenuClickInterface? {
        return menuClickInterface
    }

    fun setMenuClickInterface(menuClickInterface: MenuClickInterface?) {
        this.menuClickInterface = menuClickInterface
    }

    fun getMenuClickIncludeInterface(): MenuClickIncludeInterface? {
        return menuClickIncludeInterface
    }

    fun setMenuClickIncludeInterface(menuClickIncludeInterface: MenuClickIncludeInterface?) {
        this.menuClickIncludeInterface = menuClickIncludeInterface
    }

    fun getMenuClickICategoryInterface(): MenuClickICategoryInterface? {
        return menuClickICategoryInterface
    }

    fun setMenuClickICategoryInterface(menuClickICategoryInterface: MenuClickICategoryInterface?) {
        this.menuClickICategoryInterface = menuClickICategoryInterface
    }

    fun getAmsApi(): AmsApi? {
        return amsApi
    }

    fun setAmsApi(amsApi: AmsApi?) {
        this.amsApi = amsApi
    }

    fun getArrayList(): ArrayList<String>? {
        return arrayList
    }

    fun setArrayList(arrayList: ArrayList<String>?) {
        this.arrayList = arrayList
    }

    fun getLan(): String? {
        return lan
    }

    fun setLan(lan: String?) {
        this.lan = lan
    }

    fun getFirst(): String? {
        return first
    }

    fun setFirst(first: String?) {
        this.first = first
    }

    fun getSecond(): String? {
        return second
    }

    fun setSecond(second: String?) {
        this.second = second
    }

    /**
     * All setup happens in onCreateView, where views and data are prepared, and in onResume, where
     * language and row visibility are set; this override adds nothing to the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // _initViews must run before setUiColor, which dereferences every view bound there with
        // !!.
        val mView: View = inflater.inflate(R.layout.new_activity_new_side_menu, container, false)
        _initViews(mView)
        setUiColor()

        return mView
    }

    /**
     * Every color comes from the selected store's theme base_style: header_primary_color fills the
     * menu background, and header_secondary_color colors every text, icon and the skip chip. The
     * chain throws if the store or theme is absent, and Color.parseColor throws
     * IllegalArgumentException for any string it cannot parse.
     */
    private fun setUiColor() {
        val newStoreBasic = NewSharedPreference.getInstance().getSelectedNewStore()
        baseStyle = newStoreBasic!!.theme!!.base_style
        _relativeMenuBackground!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color)))
        // The version text uses Constants.APP_CODE_VERSION, for example "Version " followed by
        // that constant.
        _textVersionName!!.setText("Version ${Constants.APP_CODE_VERSION}")
        _textVersionName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemCall!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemShare!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemNamesetting!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemNameBlog!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemNameMyAccont!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _menuItemNameMyApps!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))

        _imageShare!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _imageCall!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _imageEmail!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _imageCross!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        // The skip chip is tinted first and then given alpha 61 out of 255, which is about 24
        // percent opacity, so the secondary color shows as a faint backdrop behind the icon.
        _relateSkip!!.background?.setTint(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _relateSkip!!.background.setAlpha(61)
        // Unlike the labels in defaultMenuCondition, these four are set once per view creation and
        // not again on each resume.
        _menuItemShare!!.setText(getString(R.string.share))
        _menuItemCall!!.setText(getString(R.string.call))
        _menuItemName!!.setText(getString(R.string.userEmail))
        _menuItemNameBlog!!.setText(getString(R.string.Blogs))
    }

    /**
     * Builds a Locale from the code, makes it the process default, and writes it into this
     * fragment's Resources configuration in place. Later getString calls through these resources,
     * such as those in defaultMenuCondition, then resolve in that language.
     */
    private fun applyLanguage(activity: Activity, language: String) {
        val locale = Locale(language)
        val resources: Resources = resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, displayMetrics)
    }

    override fun onResume() {
        super.onResume()

        try {
            // For example, a stored "en-US" splits into first "en" and second "US". A stored "fr"
            // gives a one-item list, so array[1] throws, and the catch sets first to "fr" while
            // second keeps whatever it held before.
            setLan(NewSharedPreference.getInstance().getString(Constants.languageCode))
            val array: List<String> = getLan()!!.split("-")
            first = array[0]
            second = array[1]
        } catch (e: Exception) {
            first = getLan()
        }
        // A language code must be stored before this fragment resumes. If none is stored, first
        // stays null and first!! throws here. The locale is applied before defaultMenuCondition,
        // so the labels set there resolve in the new language.
        applyLanguage(requireActivity(), first!!)
        defaultMenuCondition()
    }

    /**
     * Called once per view creation. It binds views and listeners, builds the adapters, and either
     * shows cached menu data right away or starts the view model requests whose observers fill the
     * lists later.
     */
    private fun _initViews(mView: View) {
        // rootView is set first because setupMenuData, setUpLoadData and setUpMenu look up their
        // RecyclerViews through it while this method is still running, when requireView() is not
        // yet available.
        rootView = mView
        _menuItemNameMyAccont = mView.findViewById(R.id._menuItemNameMyAccont)
        _imageCall = mView.findViewById(R.id._imageCall)
        _imageEmail = mView.findViewById(R.id._imageEmail)
        _imageShare = mView.findViewById(R.id._imageShare)
        _menuItemNameBlog = mView.findViewById(R.id._menuItemNameBlog)
        _menuItemCall = mView.findViewById(R.id._menuItemCall)
        _menuItemShare = mView.findViewById(R.id._menuItemShare)
        _imageCross = mView.findViewById(R.id._imageCross)
        _progressBar = mView.findViewById(R.id._progressBar)
        _menuItemName = mView.findViewById(R.id._menuItemName)
        _menuItemNamesetting = mView.findViewById(R.id._menuItemNamesetting)
        _menuItemNameMyApps = mView.findViewById(R.id._menuItemNameMyApps)
        _relateSkip = mView.findViewById(R.id._relateSkip)
        poweredLin = mView.findViewById(R.id.poweredLin);
        powered_text = mView.findViewById(R.id.powered_text);
        _textVersionName = mView.findViewById(R.id._textVersionName);
        _linearblog = mView.findViewById(R.id._linearblog);
        mainLaymyaccount = mView.findViewById(R.id.mainLaymyaccount);
        mainLaysetting = mView.findViewById(R.id.mainLaysetting);
        mainLayMyApps = mView.findViewById(R.id.mainLayMyApps);
        _relativeCall = mView.findViewById(R.id._relativeCall);
        _relativeMenuBackground = mView.findViewById(R.id._relativeMenuBackground);
        _relativeEmail = mView.findViewById(R.id._relativeEmail);
        _relativeShare = mView.findViewById(R.id._relativeShare);
        // Every fixed row sends its clicks to onClick, which tells the rows apart by these same
        // view ids.
        _linearblog!!.setOnClickListener(this)
        _relativeCall!!.setOnClickListener(this)
        _relativeEmail!!.setOnClickListener(this)
        _relativeShare!!.setOnClickListener(this)
        mainLaymyaccount!!.setOnClickListener(this)
        mainLayMyApps!!.setOnClickListener(this)
        mainLaysetting!!.setOnClickListener(this)
        _relateSkip!!.setOnClickListener(this)
        // Both provider forms return the instance held by the host activity, so repeated view
        // creations reuse the same SideMenuViewModel and its LiveData.
        viewModel = ViewModelProviders.of(requireActivity()).get(SideMenuViewModel::class.java)
        viewModelPages = ViewModelProvider(requireActivity()).get(PageDetailsViewModel::class.java)
        viewModelPost =
            ViewModelProvider(requireActivity()).get(BlogListViewModel::class.java)
        // These must be set before the adapters below, which take the callbacks as non-null values
        // through !!.
        menuClickInterface = this
        menuClickIncludeInterface = this
        menuClickICategoryInterface = this
        // Fresh adapters with empty lists are built on every view creation, so a recreated view
        // shows nothing until cached or loaded data is passed in.
        customerMenuListAdapter = CustomerMenuListAdapter(
            ArrayList(), requireActivity(),
            menuClickInterface!!
        )
        customerMenuCategoryListAdapter = CustomerMenuCategoryListAdapter(
            ArrayList(), requireActivity(),
            menuClickICategoryInterface!!
        )
        customerMenuCategoryIncludeListAdapter = CustomerMenuIncludeListAdapter(
            ArrayList(), requireActivity(),
            menuClickIncludeInterface!!
        )
        arrayList = ArrayList()

        // A menu_type of "custom" fills the category and page lists. Any other value fills the
        // default menu list, and only when the device is online.
        val newStoreBasic = NewSharedPreference.getInstance().getSelectedNewStore()
        if (newStoreBasic!!.theme!!.app_settings!!.menu!!.menu_type.equals("custom")) {
            // Categories show only when enabled and the service type is 3 or lower. For example, a
            // service_type of 3.0 prints as "3.0", becomes "3" after the strip, and parses to 3,
            // which passes. A text that is still not an integer after the strip throws here,
            // outside the try.
            if ((NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.custom_menu_categories!!.enable == true) && NewSharedPreference.getInstance()
                    .getSelectedNewStore()!!.service_type.toString().replace(".0", "").toInt() <= 3
            ) {
                try {
                    // The cache key "_menuCategoryData" holds a JSON array that Gson decodes. If
                    // the text is missing or not such an array, an exception is thrown here or in
                    // the lines that follow, and the catch falls back to the view model request.
                    val mPrefs = NewSharedPreference.getInstance().getString("_menuCategoryData")
                    val gson = Gson()
                    val dataItem: Array<CustomerSideMenuCategoryRespnse> =
                        gson.fromJson(mPrefs, Array<CustomerSideMenuCategoryRespnse>::class.java)


                    customerSideMenuCategoryRespnse = dataItem.toList()
                    Log.e("customerSideMenuCategoryRespnse", customerSideMenuCategoryRespnse.toString())
                    if ((customerSideMenuCategoryRespnse.isEmpty()) || (customerSideMenuCategoryRespnse == null)) {
                        _progressBar!!.visibility = View.VISIBLE
                        observeSideMenuCategoryLoadData()
                    } else {

                        // A non-empty cache is shown directly and no network request is made for
                        // categories.
                        setUpMenu(customerSideMenuCategoryRespnse)

                    }
                } catch (e: Exception) {
                    observeSideMenuCategoryLoadData()

                }
            }
            if ((NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.enable == true)
            ) {


                if ((NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.enable == true)) {
                    // The include ids are read from the store config. Their list text has its
                    // brackets stripped and is split on commas, keeping any space after each
                    // comma, and the query below is built from those pieces.
                    val text: List<String> =
                        NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include!!
                    val array: List<String> = text.toString().replace("[", "").replace("]", "").split(",")
                    Log.e("StringArray", array.toString())
                    if (array.isEmpty()) {
                        try {
                            val mPrefs = NewSharedPreference.getInstance().getString("_menuIncludeData")
                            val gson = Gson()
                            val dataItem: Array<CustomerSideMenuIncludeRespnse> =
                                gson.fromJson(mPrefs, Array<CustomerSideMenuIncludeRespnse>::class.java)
                            customerSideIncludeRespnse = dataItem.toList()

                            if ((customerSideIncludeRespnse.isEmpty()) || (customerSideIncludeRespnse == null)) {
                                _progressBar!!.visibility = View.VISIBLE
                                observeSideMenuPagesLoadData(finalvalueBlank)
                            } else {
                                // A non-empty page cache is shown as it is, without a request.
                                setUpLoadData(customerSideIncludeRespnse)
                            }
                        } catch (e: Exception) {
                            _progressBar!!.visibility = View.VISIBLE
                            observeSideMenuPagesLoadData(finalvalueBlank)
                        }
                    } else {
                        // Builds the "include[]=<id>&" query for every configured page
                        finalvalue = ""
                        for (i in array.indices) {
                            // Each id adds its own piece, so ids 12 and 34 give
                            // "include[]=12&include[]= 34&", trailing "&" included.
                            val result = "include[]=" + array[i] + "&"
                            finalvalue = finalvalue + result
                        }
                        // Even with ids configured, a non-empty "_menuIncludeData" cache takes
                        // priority, so the finalvalue built above is sent only when the cache is
                        // empty or cannot be decoded.
                        try {
                            val mPrefs = NewSharedPreference.getInstance().getString("_menuIncludeData")
                            val gson = Gson()
                            val dataItem: Array<CustomerSideMenuIncludeRespnse> =
                                gson.fromJson(mPrefs, Array<CustomerSideMenuIncludeRespnse>::class.java)
                            customerSideIncludeRespnse = dataItem.toList()

                            if ((customerSideIncludeRespnse.isEmpty()) || (customerSideIncludeRespnse == null)) {
                                observeSideMenuPagesLoadData(finalvalue)
                            } else {
                                setUpLoadData(customerSideIncludeRespnse)
                            }
                        } catch (e: Exception) {

                            observeSideMenuPagesLoadData(finalvalue)
                        }
                    }

                }
            }
        } else {
            // When offline, NoInternetActivityNew is opened and the default menu list stays empty
            // in this fragment.
            if (UtilsValidation.isOnline(requireActivity())) {
                _progressBar!!.visibility = View.VISIBLE
                // The brackets of default_menus' text form are stripped to make the query, so a
                // text of [a, b] becomes "menu_name=a, b".
                val text = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.default_menus
                val result = ("menu_name="
                        + text.toString().replace("[", "").replace("]", ""))
                try {
                    // The cache key "_menuData" is decoded the same way as the other two caches;
                    // any failure there sends the request built above.
                    val mPrefs = NewSharedPreference.getInstance().getString("_menuData")
                    val gson = Gson()
                    val dataItem: Array<CustomerSideMenuRespnse> =
                        gson.fromJson(mPrefs, Array<CustomerSideMenuRespnse>::class.java)
                    customerSideRespnse = dataItem.toList()

                    if ((customerSideRespnse.isEmpty()) || (customerSideRespnse == null)) {
                        _progressBar!!.visibility = View.VISIBLE
                        observeLoadMenuData(result)
                    } else {
                        setupMenuData(customerSideRespnse)
                    }
                } catch (e: Exception) {
                    observeLoadMenuData(result)

                }


            } else {
                startActivity(Intent(requireActivity(), NoInternetActivityNew::class.java))
            }
        }


        try {
            // The loop sets the flag when any bottom menu item has item_type "main_menu" and never
            // clears it. If the bottom menu or its items are null, the !! throws, and the catch
            // sets the flag to false so the skip row stays visible.
            for (i in NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![
                        i
                    ].item_type == "main_menu"
                ) {
                    _crossVisible = true
                }
            }
        } catch (e: Exception) {
            _crossVisible = false
        }
        // The skip row is hidden when the bottom navigation already offers the main menu, and
        // shown otherwise.
        if (_crossVisible == true) {
            _relateSkip!!.visibility = View.GONE
        } else {
            _relateSkip!!.visibility = View.VISIBLE
        }
    }

    /**
     * Takes the default menu list, hides the progress bar, sets up _recyclerMenu, and passes the
     * data to the adapter before attaching it, so the first layout already has the items. Any
     * exception is only logged.
     */
    private fun setupMenuData(customerSideRespnse: List<CustomerSideMenuRespnse>) {
        try {
            _progressBar!!.visibility = View.GONE
            // findViewById returns null if the layout lacks this id, and the block is then
            // skipped. rootView, not requireView(), as this also runs from onCreateView.
            val rv = rootView!!.findViewById<RecyclerView>(R.id._recyclerMenu)
            if (rv != null) {
                _progressBar!!.visibility = View.GONE
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenu).setLayoutManager(
                    LinearLayoutManager(requireActivity())
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenu).addItemDecoration(
                    DividerItemDecoration(
                        rv.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenu).setLayoutManager(
                    LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenu).setNestedScrollingEnabled(
                    true
                )
                // Of the layout managers set on this list, this one-column GridLayoutManager is
                // set last and is the one the list keeps.
                rv.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                customerMenuListAdapter!!.updateAppList(customerSideRespnse)
                rv.setAdapter(customerMenuListAdapter)
            }
        } catch (e: Exception) {
            Log.e("Testaw", e.toString())
        }
    }

    /**
     * This is the pages version of setupMenuData: it uses _recyclerMenuData and the include
     * adapter, and it leaves the progress bar as it is.
     */
    private fun setUpLoadData(customerSideIncludeRespnse: List<CustomerSideMenuIncludeRespnse>) {
        try {
            val rv = rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuData)
            if (rv != null) {
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuData).setLayoutManager(
                    LinearLayoutManager(requireActivity())
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuData).addItemDecoration(
                    DividerItemDecoration(
                        rv.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuData).setLayoutManager(
                    LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuData).setNestedScrollingEnabled(
                    true
                )
                rv.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                customerMenuCategoryIncludeListAdapter!!.updateAppList(customerSideIncludeRespnse)
                rv.setAdapter(customerMenuCategoryIncludeListAdapter)
            }
        } catch (e: Exception) {
            Log.e("Testaw", e.toString())
        }
    }

    /**
     * Sets up the category list in _recyclerMenuCategory and then appends one include piece per
     * configured page id to finalvalue. Because it appends without clearing, each call makes the
     * field longer; the pages branch of _initViews later rebuilds the field from empty.
     */
    private fun setUpMenu(customerSideMenuCategoryRespnse: List<CustomerSideMenuCategoryRespnse>) {
        try {
            val rv = rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuCategory)
            if (rv != null) {
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuCategory).setLayoutManager(
                    LinearLayoutManager(requireActivity())
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuCategory).addItemDecoration(
                    DividerItemDecoration(
                        rv.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuCategory).setLayoutManager(
                    LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                rootView!!.findViewById<RecyclerView>(R.id._recyclerMenuCategory).setNestedScrollingEnabled(
                    true
                )
                rv.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                customerMenuCategoryListAdapter!!.updateAppList(customerSideMenuCategoryRespnse)
                rv.setAdapter(customerMenuCategoryListAdapter)
            }
            // This runs after the list is set up, so a null include list only skips the append,
            // and the catch below logs it.
            val text: List<String> =
                NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include!!
            val array: List<String> = text.toString().replace("[", "").replace("]", "").split(",")
            Log.e("StringArray", array.toString())
            for (i in array.indices) {
                val result = "include[]=" + array[i] + "&"
                finalvalue = finalvalue + result
            }
        } catch (e: Exception) {
            Log.e("Testaw", e.toString())
        }
    }

    /**
     * Runs on every resume, so each row's visibility and label follow the store config as it
     * stands at that moment. Changes saved elsewhere show up the next time this screen resumes.
     */
    private fun defaultMenuCondition() {
        // The My Apps row exists only when wacApp.IS_DEMO is true; its label is set each time it
        // is shown.
        if (wacApp.IS_DEMO == true) {
            mainLayMyApps!!.visibility = View.VISIBLE
            _menuItemNameMyApps!!.setText(R.string.my_apps_side_menu)
        } else {
            mainLayMyApps!!.visibility = View.GONE
        }

        // The blog row follows custom_menu_blogs.enable; a null custom_menu_blogs throws here.
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.menu!!.custom_menu_blogs!!.enable == true
        ) {
            _linearblog!!.visibility = View.VISIBLE
        } else {
            _linearblog!!.visibility = View.GONE
        }
        // The powered-by row shows only when the white label status equals 0. A null
        // white_label_feature yields a null status, which is not 0, so the row is hidden.
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.subscription_add_ons!!.white_label_feature?.status == 0) {
            poweredLin!!.visibility = View.VISIBLE
            powered_text!!.setText(R.string.powered_by)
        } else {
            poweredLin!!.visibility = View.GONE
        }
        // A disable_login_signup_module of "0" means login is on, so the account row replaces the
        // settings row. Any other value shows settings instead.
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.general_settings!!.disable_login_signup_module!!
                .toString() == "0"
        ) {
            // Service types "4" and "5" are compared as text and greet by name only when
            // store_authorization is "2"; all other types go to the greeting logic further down.
            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.service_type
                    .toString() == "4" ||
                NewSharedPreference.getInstance().getSelectedNewStore()!!.service_type
                    .toString() == "5"
            ) {
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.store_authorization
                        .toString() == "2"
                ) {
                    mainLaymyaccount!!.visibility = View.VISIBLE
                    mainLaysetting!!.visibility = View.GONE
                    try {
                        val first_name =
                            NewSharedPreference.getInstance().getString(Constants.name)
                        val last_name =
                            NewSharedPreference.getInstance().getString(Constants.lname)
                        // The greeting is used only for a user flagged IS_GUEST whose stored first
                        // name is not empty. For example, first name A and last name B give the hi
                        // string followed by " A B"; in every other case the plain My Account
                        // label is used.
                        if (NewSharedPreference.getInstance()
                                .getBoolean(Constants.IS_GUEST)
                        ) {
                            if (first_name.isEmpty()) {
                                _menuItemNameMyAccont!!.setText(getString(R.string.myAccount))
                            } else {
                                _menuItemNameMyAccont!!.setText(
                                    getString(R.string.hi) + " " + first_name + " " + last_name
                                )
                            }
                        } else {
                            _menuItemNameMyAccont!!.setText(getString(R.string.myAccount))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // When authorization is not "2", the account row is shown but its label is not
                    // set here, so it keeps the layout's text or the text from an earlier resume.
                    mainLaymyaccount!!.visibility = View.VISIBLE
                    mainLaysetting!!.visibility = View.GONE
                }
            } else {
                mainLaymyaccount!!.visibility = View.VISIBLE
                mainLaysetting!!.visibility = View.GONE
                try {
                    val first_name = NewSharedPreference.getInstance().getString(Constants.name)
                    val last_name = NewSharedPreference.getInstance().getString(Constants.lname)
                    if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
                        if (first_name.isEmpty()) {
                            _menuItemNameMyAccont!!.setText(getString(R.string.myAccount))
                        } else {
                            _menuItemNameMyAccont!!.setText(
                                getString(R.string.hi) + " " + first_name + " " + last_name
                            )
                        }
                    } else {
                        _menuItemNameMyAccont!!.setText(getString(R.string.myAccount))
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Settings is shown unless a bottom menu item with status 1 has an item_type
            // containing "settings", since the bottom bar then already offers it. If the list is
            // missing, the empty catch leaves settings visible.
            mainLaysetting!!.visibility = View.VISIBLE
            mainLaymyaccount!!.visibility = View.GONE
            try {
                for (i in NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!) {
                    if ((i.status == 1)
                        && i.item_type.contains("settings")
                    ) {
                        mainLaysetting!!.visibility = View.GONE
                    }
                }
            } catch (e: java.lang.Exception) {
            }

            _menuItemNamesetting!!.setText(getString(R.string.settings))
        }
        // Share is hidden only when app_share_allowed_bool prints as "0".
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.general_settings!!.app_share_allowed_bool!!.toString() == "0"
        ) {
            _relativeShare!!.visibility = View.GONE
        } else {
            _relativeShare!!.visibility = View.VISIBLE
        }
        // The email and call rows are hidden when the business email or phone prints as an empty
        // string; onClick uses these same values in the mailto and tel URIs.
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.app_business_details!!.business_contact_email.toString() == ""
        ) {
            _relativeEmail!!.visibility = View.GONE
        } else {
            _relativeEmail!!.visibility = View.VISIBLE
        }
        if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.app_business_details!!.business_contact_phone.toString() == ""
        ) {
            _relativeCall!!.visibility = View.GONE
        } else {
            _relativeCall!!.visibility = View.VISIBLE
        }
        _textVersionName!!.visibility = View.VISIBLE
    }

    /**
     * Routes a tap on a default menu item by type ("taxonomy", "post_type" or "custom") and then
     * by object. Any other type does nothing. Every path ends in an activity launch with a bundle
     * built from the item's fields.
     */
    override fun menuClick(
        objects: String,
        type: String,
        url: String,
        id: String,
        body: String,
        title: String,
        date: String
    ) {
        when (type) {
            "taxonomy" -> {
                if (objects == "category") {
                    // Stores "0" under Image_src for blog categories and "1" for other taxonomies
                    // before the list screen opens; the list screen reads the flag from
                    // preferences.
                    NewSharedPreference.getInstance().putString("Image_src", "0")
                    val intent =
                        Intent(requireActivity(), CustomerBlogListActivity::class.java)
                    val bundle =
                        Bundle()
                    // Both the section name and its label carry the menu title; the id is sent as
                    // the category id, and STICKY is false. The whole bundle travels under the
                    // "blogs" extra.
                    bundle.putString(
                        Constants.SECTION_NAME,
                        title
                    )
                    bundle.putString(
                        Constants.SECTION_NAME_LABEL,
                        title
                    )
                    bundle.putString(
                        Constants.CATEGORIES_ID,
                        id
                    )
                    bundle.putBoolean(Constants.STICKY, false)
                    intent.putExtra("blogs", bundle)
                    startActivity(intent)
                } else if (objects == "product_cat") {

                    try {
                    val intent =
                        Intent(requireActivity(), ProductListScreen::class.java)
                    val bundle =
                        Bundle()
                    // A numeric id such as "15" is sent as category 15. A non-numeric id such as
                    // "abc" throws NumberFormatException, and the catch opens the same screen with
                    // category 0.
                    var result = id.toInt()
                    bundle.putString(
                        Constants.TITLE,
                        title
                    )
                    bundle.putInt(
                        Constants.CATEGORY_ID,
                        result
                    )
                    intent.putExtra(Const.extra, bundle)
                    startActivity(intent)

                    } catch (e: Exception) {
                        val intent =
                            Intent(requireActivity(), ProductListScreen::class.java)
                        val bundle =
                            Bundle()

                        bundle.putString(
                            Constants.TITLE,
                            title
                        )
                        bundle.putInt(
                            Constants.CATEGORY_ID, 0
                        )
                        intent.putExtra(Const.extra, bundle)
                        startActivity(intent)
                    }
                } else {
                    // Finds the post type whose taxonomies contain this object
                    var typeCustom = ""
                    // The loop does not stop at the first match, so when several post types list
                    // this taxonomy, the rest_base of the last one is used. With no match,
                    // rest_base is sent as an empty string. A post type with null taxonomies
                    // throws here, since the loop is not wrapped in a try.
                    for (i in NewSharedPreference.getInstance()
                        .getSelectedNewStore()!!.post_types.indices) {
                        if (NewSharedPreference.getInstance()
                                .getSelectedNewStore()!!
                                .post_types[i].taxonomies!!.contains(objects)
                        ) {
                            typeCustom =
                                NewSharedPreference.getInstance().getSelectedNewStore()!!.post_types[i]
                                    .rest_base
                        }
                    }
                    try {
                        NewSharedPreference.getInstance().putString("Image_src", "1")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    val intent =
                        Intent(requireActivity(), CustomerBlogListActivity::class.java)
                    val bundle =
                        Bundle()
                    bundle.putString(
                        Constants.SECTION_NAME,
                        title
                    )
                    bundle.putString(
                        Constants.SECTION_NAME_LABEL,
                        title
                    )
                    bundle.putString(
                        Constants.CATEGORIES_ID,
                        id
                    )
                    bundle.putBoolean(Constants.STICKY, false)
                    // Custom taxonomies also carry the item url as "taxonomy", the id as
                    // "page_id", plus the resolved rest_base, the object name and the body, so the
                    // list screen can query that taxonomy.
                    bundle.putString("taxonomy", url)
                    bundle.putString(
                        "page_id",
                        id
                    )
                    bundle.putString("rest_base", typeCustom)
                    bundle.putString("object", objects)
                    bundle.putString("body", body)
                    intent.putExtra("blogs", bundle)
                    startActivity(intent)
                }
            }
            "post_type" -> {
                when (objects) {
                    "post" -> {
                        // The blog request is started before the screen opens. For example, id "7"
                        // and title "News" produce "blog_id=7&blog_title=News&include[]=7".
                        viewModelPost.fetchBlogData(
                            "blog_id=" + id + "&blog_title=" + title + "&include[]=" + id
                        )
                        // post_settings compares its web view flag with the number 0. Zero opens
                        // the native blog details screen; any other value opens the web-based
                        // screen with only the link.
                        if (NewSharedPreference.getInstance()
                                .getSelectedNewStore()!!
                                .theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 0
                        ) {
                            val intent =
                                Intent(requireActivity(), CustomerBlogDetailsActivity::class.java)
                            val bundle =
                                Bundle()
                            bundle.putString("blogs", url)
                            bundle.putString(
                                "page_id",
                                id
                            )
                            bundle.putString("body", body)
                            intent.putExtra("extra", bundle)
                            startActivity(intent)
                        } else {
                            try {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle =
                                    Bundle()
                                bundle.putString("link", url)
                                intent.putExtra("extra", bundle)
                                // ContextCompat.startActivity takes the same bundle both as the
                                // intent's "extra" and as its start options argument.
                                ContextCompat.startActivity(
                                    requireActivity(),
                                    intent,
                                    bundle
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    "page" -> {
                        // The page request is started first, with a query such as
                        // "page_id=7&page_title=About&include[]=7".
                        viewModelPages.fetchPageData_(
                            "page_id=" + id + "&page_title=" + title + "&include[]=" + id
                        )
                        // cms_settings stores its web view flag as text, so it is compared with
                        // "0" rather than the number used for posts and products.
                        if (NewSharedPreference.getInstance()
                                .getSelectedNewStore()!!
                                .theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "0"
                        ) {
                            val intent = Intent(
                                requireActivity(),
                                CustomerPageDetailsActivity::class.java
                            )
                            val bundle =
                                Bundle()
                            bundle.putString("link", url)
                            bundle.putString(
                                "page_id",
                                id
                            )
                            bundle.putString("slug", title)
                            bundle.putString("date", date)
                            bundle.putString("body", body)
                            intent.putExtra("extra", bundle)
                            startActivity(intent)
                        } else {
                            try {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerCustomPageDetailsActivity::class.java
                                )
                                val bundle =
                                    Bundle()
                                bundle.putString("link", url)
                                intent.putExtra("extra", bundle)
                                ContextCompat.startActivity(
                                    requireActivity(),
                                    intent,
                                    bundle
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    "product" -> {

                        // With the web view flag at 0, the native product screen receives the id
                        // as "var_id" and the marker "menu" as "type", placed directly on the
                        // intent rather than in a bundle.
                        if (NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!
                            .theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 0
                        ) {

                            val intents =
                                Intent(requireActivity(), CustomerProductDetailsActivity::class.java)
                            try {
                                intents.putExtra("var_id", id)
                                intents.putExtra("type", "menu")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            startActivity(intents)
                        } else {
                            // The web path for products reuses the custom blog details screen and
                            // passes only the link.
                            try {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle =
                                    Bundle()
                                bundle.putString("link", url)
                                intent.putExtra("extra", bundle)
                                ContextCompat.startActivity(
                                    requireActivity(),
                                    intent,
                                    bundle
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    else -> {
                        // Post types other than post, page and product follow the post_settings
                        // flag. The native screen receives the url under "custom_post" instead of
                        // "blogs", together with the object name.
                        if (NewSharedPreference.getInstance()
                                .getSelectedNewStore()!!
                                .theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 0
                        ) {
                            val intent =
                                Intent(requireActivity(), CustomerBlogDetailsActivity::class.java)
                            val bundle =
                                Bundle()
                            bundle.putString("custom_post", url)
                            bundle.putString(
                                "page_id",
                                id
                            )
                            bundle.putString("object", objects)
                            bundle.putString("body", body)
                            intent.putExtra("extra", bundle)
                            startActivity(intent)
                        } else {
                            try {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle =
                                    Bundle()
                                bundle.putString("link", url)
                                intent.putExtra("extra", bundle)
                                ContextCompat.startActivity(
                                    requireActivity(),
                                    intent,
                                    bundle
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            "custom" -> {
                // A "custom" item always opens the web page screen with its url; any exception
                // from the launch is printed and nothing else happens.
                try {
                    val intent =
                        Intent(requireActivity(), CustomerCustomPageDetailsActivity::class.java)
                    val bundle =
                        Bundle()
                    bundle.putString("link", url)
                    intent.putExtra("extra", bundle)
                    ContextCompat.startActivity(
                        requireActivity(),
                        intent,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Observers are bound to the fragment view's lifecycle, so they are removed with this view.
     * Each call registers another set of observers on the same LiveData.
     */
    private fun observeLoadMenuData(result: String) {


        // The load is started before the observers are attached. Because LiveData hands its latest
        // value to an observer when it becomes active, a list that is already loaded in the
        // activity-scoped view model is shown as well.
        viewModel.menuLoadData(result)
        // On each non-null list, this observer shows the progress bar and replaces the adapter's
        // data.
        viewModel.customerSideMenuResponseModel.observe(viewLifecycleOwner) { any: List<CustomerSideMenuRespnse>? ->
            if (any != null) {
                try {
                    _progressBar!!.visibility = View.VISIBLE
                    customerMenuListAdapter!!.updateAppList(any)
                } catch (e: Exception) {
                }
            }
        }
        viewModel.defaultLoadError.observe(viewLifecycleOwner) { it: Boolean? ->
            it?.let {
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { it: Boolean? ->
            it?.let {
                if (it.equals(false)) {

                }
            }
        }



        // This second observer on the same LiveData is registered after the first, so it runs
        // after the adapter update. It hides the progress bar and attaches the adapter to
        // _recyclerMenu.
        viewModel.customerSideMenuResponseModel.observe(viewLifecycleOwner,
            Observer { userResponseModel: List<CustomerSideMenuRespnse?>? ->

                try {
                    _progressBar!!.visibility = View.GONE
                    // requireView() works here because observers bound to viewLifecycleOwner only
                    // run once the view exists.
                    val rv = requireView().findViewById<RecyclerView>(R.id._recyclerMenu)
                    if (rv != null) {
                        _progressBar!!.visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenu).setLayoutManager(
                            LinearLayoutManager(requireActivity())
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenu).addItemDecoration(
                            DividerItemDecoration(
                                rv.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenu).setLayoutManager(
                            LinearLayoutManager(
                                requireActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenu).setNestedScrollingEnabled(
                            true
                        )
                        rv.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                        rv.setAdapter(customerMenuListAdapter)
                    }
                } catch (e: Exception) {
                    Log.e("Testaw", e.toString())
                }
            })
    }

    /**
     * Requests the menu categories with an empty argument. It shows them the same way
     * observeLoadMenuData does, with the data observer first and the list setup observer second.
     */
    private fun observeSideMenuCategoryLoadData() {

        viewModel.sideMenuCategoryData("")
        viewModel.customerSideMenuCategoryRespnse.observe(viewLifecycleOwner) { any: List<CustomerSideMenuCategoryRespnse>? ->
            if (any != null) {
                try {

                    customerMenuCategoryListAdapter!!.updateAppList(any)
                } catch (e: Exception) {
                }
            }
        }
        viewModel.defaultLoadError.observe(viewLifecycleOwner) { it: Boolean? ->
            it?.let {
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { it: Boolean? ->
            it?.let {
                if (it.equals(false)) {

                }
            }
        }
        viewModel.customerSideMenuCategoryRespnse.observe(viewLifecycleOwner,
            Observer {
                // The progress bar is hidden before the try, so it goes away even when the list
                // setup below throws.
                _progressBar!!.visibility = View.GONE
                try {
                    val rv =
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuCategory)
                    if (rv != null) {
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuCategory).setLayoutManager(
                            LinearLayoutManager(requireActivity())
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuCategory).addItemDecoration(
                            DividerItemDecoration(
                                rv.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuCategory).setLayoutManager(
                            LinearLayoutManager(
                                requireActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuCategory).setNestedScrollingEnabled(
                            true
                        )
                        rv.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                        rv.setAdapter(customerMenuCategoryListAdapter)
                    }
                    // Every emitted category list appends the include pieces to finalvalue again,
                    // just as setUpMenu does.
                    val text: List<String> =
                        NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include!!
                    val array: List<String> =
                        text.toString().replace("[", "").replace("]", "").split(",")
                    Log.e("StringArray", array.toString())
                    for (i in array.indices) {
                        val result = "include[]=" + array[i] + "&"
                        finalvalue = finalvalue + result
                    }
                } catch (e: Exception) {
                    Log.e("Testaw", e.toString())
                }
            })
    }

    /**
     * The parameter shadows the finalvalue field: the configured pages' query, or finalvalueBlank
     * when no pages are configured.
     */
    private fun observeSideMenuPagesLoadData(finalvalue: String) {
        // The pages request is started with the query passed in, and the result fills
        // _recyclerMenuData through the include adapter.
        viewModel.sideMenuIncludeData(finalvalue)
        viewModel.customerSideMenuIncludeRespnse.observe(viewLifecycleOwner) { any: List<CustomerSideMenuIncludeRespnse>? ->
            if (any != null) {
                try {
                    customerMenuCategoryIncludeListAdapter!!.updateAppList(any)
                } catch (e: Exception) {
                }
            }
        }
        viewModel.defaultLoadError.observe(viewLifecycleOwner) { it: Boolean? ->
            it?.let {
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { it: Boolean? ->
            it?.let {
                if (it.equals(false)) {

                }
            }
        }
        viewModel.customerSideMenuIncludeRespnse.observe(viewLifecycleOwner,
            Observer {
                try {
                    // Hiding the bar inside the try means an exception thrown before this line
                    // would leave it showing; the first step is this one, so it runs whenever the
                    // observer fires.
                    _progressBar!!.visibility = View.GONE
                    val rv =
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuData)
                    if (rv != null) {
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuData).setLayoutManager(
                            LinearLayoutManager(requireActivity())
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuData).addItemDecoration(
                            DividerItemDecoration(
                                rv.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuData).setLayoutManager(
                            LinearLayoutManager(
                                requireActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        )
                        requireView().findViewById<RecyclerView>(R.id._recyclerMenuData).setNestedScrollingEnabled(
                            true
                        )
                        rv.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                        rv.setAdapter(customerMenuCategoryIncludeListAdapter)
                    }
                } catch (e: Exception) {
                    Log.e("Testaw", e.toString())
                }
            })
    }


    /**
     * Handles the fixed rows bound in _initViews; each branch matches one of the ids given a
     * listener there.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Skip closes the host activity, which dismisses this menu.
            R.id._relateSkip -> requireActivity().finish()

            R.id._linearblog -> {
                val intent = Intent(requireActivity(), CustomerBlogListActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Constants.SECTION_NAME_LABEL, "Blogs")
                intent.putExtra("blogs", bundle)
                startActivity(intent)
            }

            R.id._relativeCall -> {
                try {
                    val i = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed. A missing dialer app is caught and
                    // printed.
                    i.setData(Uri.parse("tel:" + NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_business_details!!.business_contact_phone))
                    startActivity(i)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }

            R.id._relativeEmail -> {
                try {
                    val emailIntent = Intent(Intent.ACTION_VIEW)
                    // ACTION_VIEW on a mailto URI opens an email app addressed to the business
                    // email; with no handler, the ActivityNotFoundException is printed.
                    emailIntent.setData(Uri.parse("mailto:" + NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_business_details!!.business_contact_email))
                    startActivity(emailIntent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }

            R.id._relativeShare -> {
                // The share text is the configured app_share_url. When that is empty, it is a
                // store listing link built from this app's package name.
                val shareBody =
                    if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                            .theme!!.app_settings!!.general_settings!!.app_share_url == ""
                    ) {
                        "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName()
                    } else {
                        NewSharedPreference.getInstance().getSelectedNewStore()!!
                            .theme!!.app_settings!!.general_settings!!.app_share_url.toString()
                    }

                val sharingIntent = Intent(Intent.ACTION_SEND)
                // FLAG_ACTIVITY_NEW_DOCUMENT puts the share chooser in its own task entry, and the
                // chooser lets the user pick any app that accepts plain text.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                try {
                    startActivity(Intent.createChooser(sharingIntent, "Share via"))
                } catch (ex: ActivityNotFoundException) {
                    startActivity(Intent.createChooser(sharingIntent, "Share via"))
                }
            }

            // Opening My Account also finishes the host activity, so going back from the account
            // screen does not return to this menu. "iv_back" set to "yes" is passed inside the
            // "extra" bundle.
            R.id.mainLaymyaccount -> {
                val intent =
                    Intent(requireActivity(), CustomerMyAccountActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
                requireActivity().finish()
            }

            // Settings is opened on top of the host activity, which stays open, so going back
            // returns to this menu.
            R.id.mainLaysetting -> {
                val intent = Intent(requireActivity(), CustomerSettingsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            }

            R.id.mainLayMyApps -> {
                // An 80 ms vibration gives feedback before the IS_PORTAL_SESSION flag decides
                // between the portal app list and the portal login. Both paths finish the host
                // activity.
                val vibe =
                    requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibe.vibrate(80)
                if (NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION)) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            Portal_MyApps_Activity::class.java
                        )
                    )
                    requireActivity().finish()
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            Portal_Login_Activity::class.java
                        )
                    )
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its data from shared preferences when its
         * view is created.
         */
        fun newInstance(): Fragment {
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }

    /**
     * Called by the include adapter when a page row is tapped. A cms web view flag of "1" opens
     * the web page screen with only the link; any other value opens the native page screen with
     * link, id, slug, date and body.
     */
    override fun menuClickInclude(
        link: String,
        slug: String,
        body: String,
        date: String,
        page_id: String
    ) {

        if (NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1"
        ) {
            try {
                val intent = Intent(requireActivity(), CustomerCustomPageDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("link", link)
                intent.putExtra("extra", bundle)
                ContextCompat.startActivity(requireActivity(), intent, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val intent = Intent(requireActivity(), CustomerPageDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("link", link)
            bundle.putString("page_id", page_id)
            bundle.putString("slug", slug)
            bundle.putString("date", date)
            bundle.putString("body", body)
            intent.putExtra("extra", bundle)
            startActivity(intent)
        }
    }

    /**
     * Called by the category adapter. termId must be integer text, because toInt throws
     * NumberFormatException here and, unlike the product_cat branch of menuClick, nothing falls
     * back to 0. The host activity is finished after the product list opens.
     */
    override fun menuClickCategoryInclude(name: String, termId: String) {

        val intent = Intent(
            requireActivity(),
            ProductListScreen::class.java
        )
        val bundle = Bundle()
        bundle.putString(Constants.TITLE, name)
        bundle.putInt(
            Constants.CATEGORY_ID,
            termId.toInt()
        )
        intent.putExtra(Const.extra, bundle)
        startActivity(intent)
        requireActivity().finish()
    }
}
