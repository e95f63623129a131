package com.prisarix.app155032.Mvvm.views.activity.MainActivity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.prisarix.app155032.Mvvm.adapter.DashBoardAdapters.DashBoardNewBlogAdapter
import com.prisarix.app155032.Mvvm.adapter.DashBoardAdapters.DashBoardPlopulatBlogListAdapter
import com.prisarix.app155032.Mvvm.adapter.ProductVariation.DotIndicatorPagerForBlogAdapter
import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BottomMenuItem
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.presenter.BlogClickInterface
import com.prisarix.app155032.Mvvm.presenter.PageClickInterface
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.NoInternetActivityNew
import com.prisarix.app155032.Mvvm.utils.UtilsValidation
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.Mvvm.viewmodel.CustomerCategoryViewModel
import com.prisarix.app155032.Mvvm.viewmodel.RewardViewModel
import com.prisarix.app155032.Mvvm.viewmodel.SettingViewModel
import com.prisarix.app155032.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.Mvvm.views.activity.Cart.CustomerCartActivity
import com.prisarix.app155032.Mvvm.views.activity.DefaultFailActivity
import com.prisarix.app155032.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.prisarix.app155032.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.prisarix.app155032.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.prisarix.app155032.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.prisarix.app155032.Mvvm.views.fragment.CustomerProductFirstLevelCategoryFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The launcher and home. It saves the store link, loads the store's default data as the selected
 * store, then the settings and reward settings, and shows the dashboard sections and the bottom
 * menu of the store's theme. The product categories open in this activity's container.
 */
class NewMainActivity : AppCompatActivity(), BlogClickInterface, PageClickInterface {
    private var baseStyle: BaseStyle? = null
    private lateinit var viewModel: NewMainViewModel
    private var settingViewModel: SettingViewModel? = null
    private var rewardViewModel: RewardViewModel? = null
    private var categoryViewModel: CustomerCategoryViewModel? = null

    /**
     * Set when the default data has been requested, so a resume does not request it again.
     */
    private var defaultRequested = false

    /**
     * Set when the no-internet screen has been opened.
     */
    private var noInternetShown = false

    /**
     * Set by the product-categories item; the categories observer opens the fragment only then.
     */
    private var categoriesRequested = false

    var _relativeToolbar: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _nestedDashboard: NestedScrollView? = null
    var _linearDashboard: LinearLayout? = null
    var _linearBottomMenu: LinearLayout? = null
    var _progressBar: ProgressBar? = null
    var container: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)
        _initViews()

        // Every store call joins its path to this link, so it is saved before anything loads. A
        // store picked in the portal's My Apps (demo builds) has saved its own link and data.
        if (!portalStorePicked())
            NewSharedPreference.getInstance().putString(Constants.AMS_WEBSITE_LINK, getString(R.string.store_url))

        viewModel = ViewModelProvider(this).get(NewMainViewModel::class.java)
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        rewardViewModel = ViewModelProvider(this)[RewardViewModel::class.java]
        categoryViewModel = ViewModelProvider(this)[CustomerCategoryViewModel::class.java]
        observeDefaultData()
        observeDashboardData()
        observeCategoryData()

        // The categories fragment sits over the dashboard; once it is popped the dashboard shows
        // again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                container!!.visibility = View.GONE
                _nestedDashboard!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Offline, the no-internet screen opens; its retry returns here once online, and this
        // resume then requests the data. Back from it while still offline closes the app.
        if (!defaultRequested) {
            if (UtilsValidation.isOnline(this)) {
                defaultRequested = true
                _progressBar!!.visibility = View.VISIBLE
                if (portalStorePicked())
                    viewModel.defaultDataModel.value = NewSharedPreference.getInstance().selectedNewStore
                else
                    viewModel.fetchDefaultData()
            } else if (noInternetShown) {
                finish()
            } else {
                noInternetShown = true
                startActivity(Intent(this, NoInternetActivityNew::class.java))
            }
        }
    }

    private fun portalStorePicked(): Boolean {
        return NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION) &&
            NewSharedPreference.getInstance().selectedNewStore != null
    }

    private fun _initViews() {
        _relativeToolbar = findViewById(R.id._relativeToolbar)
        _tootlbarHeading = findViewById(R.id._tootlbarHeading)
        _nestedDashboard = findViewById(R.id._nestedDashboard)
        _linearDashboard = findViewById(R.id._linearDashboard)
        _linearBottomMenu = findViewById(R.id._linearBottomMenu)
        _progressBar = findViewById(R.id._progressBar)
        container = findViewById(R.id.container)
    }

    private fun observeDefaultData() {
        viewModel.defaultDataModel.observe(this) { it: DataStore? ->
            it?.let {
                _progressBar!!.visibility = View.GONE
                setUiColor()
                setBottomMenu()
                // Both are cached by their view models: the settings under "responseSettingData"
                // for the product list and reviews, the reward settings under
                // "CustomerRewardRedeemModel".
                settingViewModel!!.fetchSettingData()
                rewardViewModel!!._redeemRewardData()
                viewModel.fetchDashboardData()
            }
        }
        viewModel.defaultLoadError.observe(this) { it: Boolean? ->
            if (it == true) {
                _progressBar!!.visibility = View.GONE
                startActivity(Intent(this, DefaultFailActivity::class.java))
                finish()
            }
        }
    }

    private fun observeDashboardData() {
        viewModel.dashboardResponseModel.observe(this) { it: List<DashboardResponseModel>? ->
            it?.let { setUpDashboard(it) }
        }
    }

    private fun observeCategoryData() {
        categoryViewModel!!.customerCategoryResponseModel.observe(this) { it: Any? ->
            if (it != null && categoriesRequested) {
                categoriesRequested = false
                _progressBar!!.visibility = View.GONE
                showProductCategories()
            }
        }
        categoryViewModel!!.defaultLoadError.observe(this) { it: Boolean? ->
            if (it == true) {
                _progressBar!!.visibility = View.GONE
                categoriesRequested = false
            }
        }
    }

    private fun setUiColor() {
        // The store was saved just before the observer ran, so the !! calls hold here.
        val newStore: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        baseStyle = newStore.theme!!.base_style
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        _relativeToolbar!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
        _tootlbarHeading!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
    }

    /**
     * One item for each bottom-menu item with status 1, in the theme's order, coloured with the
     * bottom menu's colours (the header colours where the theme gives none).
     */
    private fun setBottomMenu() {
        val bottomMenu = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu
        _linearBottomMenu!!.removeAllViews()
        val items = bottomMenu?.bottom_menu_items?.filter { it.status == 1 } ?: emptyList()
        if (items.isEmpty()) {
            _linearBottomMenu!!.visibility = View.GONE
            return
        }
        _linearBottomMenu!!.visibility = View.VISIBLE
        _linearBottomMenu!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(bottomMenu!!.bottom_menu_bg_colour ?: baseStyle?.header_primary_color)))
        val textColor = Color.parseColor(Helper.colorcodeverify(bottomMenu.bottom_menu_text_colour ?: baseStyle?.header_secondary_color))
        val iconColor = Color.parseColor(Helper.colorcodeverify(bottomMenu.bottom_menu_icon_colour ?: baseStyle?.header_secondary_color))
        for (item in items) {
            val view = LayoutInflater.from(this).inflate(R.layout.new_infulate_bottom_menu_item, _linearBottomMenu, false)
            val _bottomMenuIcon = view.findViewById<ImageView>(R.id._bottomMenuIcon)
            val _bottomMenuName = view.findViewById<TextView>(R.id._bottomMenuName)
            _bottomMenuName.text = item.item_name
            _bottomMenuName.setTextColor(textColor)
            if (!item.item_icon.isNullOrEmpty()) {
                _bottomMenuIcon.loadImage(item.item_icon)
            }
            _bottomMenuIcon.setColorFilter(iconColor)
            view.setOnClickListener { bottomMenuClick(item) }
            _linearBottomMenu!!.addView(view)
        }
    }

    /**
     * Opens the screen of the item's type. The screens are opened without the "iv_back" extra,
     * which tells them they come from the bottom menu.
     */
    private fun bottomMenuClick(item: BottomMenuItem) {
        when (item.item_type) {
            "main_menu" -> startActivity(Intent(this, CustomerSideMenuFromBottomNaviagtionActivity::class.java))
            "settings" -> startActivity(Intent(this, CustomerSettingsActivity::class.java))
            "account" -> {
                // IS_GUEST is true while a customer is signed in.
                if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
                    startActivity(Intent(this, CustomerMyAccountActivity::class.java))
                } else {
                    // "bottom" makes the sign-in screen close on back instead of opening a home.
                    NewSharedPreference.getInstance().putString("bottom", "bottom")
                    startActivity(Intent(this, NewCustomerLoginActivity::class.java))
                }
            }
            "cart" -> startActivity(Intent(this, CustomerCartActivity::class.java))
            "search" -> startActivity(Intent(this, CustomerProductSearchActivity::class.java))
            "blogs" -> {
                val intent = Intent(this, CustomerBlogListActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Constants.SECTION_NAME_LABEL, item.item_name ?: getString(R.string.Blogs))
                intent.putExtra("blogs", bundle)
                startActivity(intent)
            }
            "blog_categories" -> startActivity(Intent(this, CustomerBlogCategoryActivity::class.java))
            "pages" -> startActivity(Intent(this, CustomerAllPagesActivity::class.java))
            "product_categories" -> {
                // The fragment reads the categories from the cache, so they are loaded first.
                if (supportFragmentManager.findFragmentByTag("ProductCategory") == null) {
                    categoriesRequested = true
                    _progressBar!!.visibility = View.VISIBLE
                    categoryViewModel!!.fetchCategoryData()
                }
            }
            else -> Log.e("BottomMenu", "No screen for item_type " + item.item_type)
        }
    }

    private fun showProductCategories() {
        _nestedDashboard!!.visibility = View.GONE
        container!!.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerProductFirstLevelCategoryFragment.newInstance(),
                "ProductCategory"
            )
            .addToBackStack("ProductCategory")
            .commit()
    }

    /**
     * One view for each section, in the store's order. Sections without entries are left out.
     */
    private fun setUpDashboard(sections: List<DashboardResponseModel>) {
        _linearDashboard!!.removeAllViews()
        for (section in sections) {
            if (section.value.isNullOrEmpty()) {
                continue
            }
            when (section.item_type) {
                "sale_products", "featured_products", "new_products" -> addProductSection(section)
                "popular_blogs" -> addPopularBlogSection(section)
                "blog_banner" -> addBlogBannerSection(section)
                else -> addBlogSection(section)
            }
        }
    }

    /**
     * A blog section (latest, sticky, ...): DashBoardNewBlogAdapter draws the heading and the
     * horizontal list itself, and its arrow opens the section's blog list.
     */
    private fun addBlogSection(section: DashboardResponseModel) {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        val dashBoardNewBlogAdapter = DashBoardNewBlogAdapter(ArrayList(), this, this)
        dashBoardNewBlogAdapter.updateAppList(section)
        recyclerView.adapter = dashBoardNewBlogAdapter
        _linearDashboard!!.addView(
            recyclerView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * A product section: its heading and arrow open the product list of the section, which
     * ProductListScreenFragment reads from the DASHBOARD bundle.
     */
    private fun addProductSection(section: DashboardResponseModel) {
        val sectionView = addSectionHeading(section)
        sectionView.findViewById<RecyclerView>(R.id.pagesdata).visibility = View.GONE
        val openList = View.OnClickListener {
            val intent = Intent(this, ProductListScreen::class.java)
            val bundle = Bundle()
            bundle.putString(Constants.SECTION_NAME, section.item_type)
            bundle.putString(Constants.SECTION_NAME_LABEL, section.label)
            intent.putExtra(Constants.DASHBOARD, bundle)
            startActivity(intent)
        }
        sectionView.setOnClickListener(openList)
        sectionView.findViewById<RelativeLayout>(R.id._relativeArraow).setOnClickListener(openList)
    }

    private fun addPopularBlogSection(section: DashboardResponseModel) {
        val sectionView = addSectionHeading(section)
        sectionView.findViewById<RelativeLayout>(R.id._relativeArraow).visibility = View.GONE
        val pagesdata = sectionView.findViewById<RecyclerView>(R.id.pagesdata)
        pagesdata.layoutManager = LinearLayoutManager(this)
        pagesdata.isNestedScrollingEnabled = false
        val popularAdapter = DashBoardPlopulatBlogListAdapter(ArrayList(), this, section.label.toString(), this)
        popularAdapter.updateAppList(section.value!!)
        pagesdata.adapter = popularAdapter
    }

    /**
     * The banner pages through the section's blogs, one image, title and date a page.
     */
    private fun addBlogBannerSection(section: DashboardResponseModel) {
        val sectionView = addSectionHeading(section)
        sectionView.findViewById<RelativeLayout>(R.id._relativeArraow).visibility = View.GONE
        val pagesdata = sectionView.findViewById<RecyclerView>(R.id.pagesdata)
        pagesdata.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pagesdata)
        val values = section.value!!
        // The adapter reads the three lists at the same position as section.value.
        pagesdata.adapter = DotIndicatorPagerForBlogAdapter(
            section,
            ArrayList(values.map { it.featured_image_src.toString() }),
            ArrayList(values.map { it.title?.rendered.toString() }),
            ArrayList(values.map { it.date.toString() }),
            this
        )
    }

    /**
     * Adds a section row with the section's heading and colours, as DashBoardNewBlogAdapter draws
     * them, and returns it.
     */
    private fun addSectionHeading(section: DashboardResponseModel): View {
        val sectionView = LayoutInflater.from(this)
            .inflate(R.layout.new_infulate_dashboard_new_blog_adapter, _linearDashboard, false)
        val _textCategoryHeading = sectionView.findViewById<TextView>(R.id._textCategoryHeading)
        val _relativeArraow = sectionView.findViewById<RelativeLayout>(R.id._relativeArraow)
        val _viewAllIconN = sectionView.findViewById<ImageView>(R.id._viewAllIconN)
        _textCategoryHeading.text = section.label.toString()
        _textCategoryHeading.setTextColor(Color.parseColor(Helper.colorcodeverify(section.style?.section_heading_color)))
        sectionView.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(section.style?.section_bg_color)))
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(Color.parseColor(Helper.colorcodeverify(section.style?.section_button_color)))
        _relativeArraow.background = drawable
        _viewAllIconN.setColorFilter(Color.parseColor(Helper.colorcodeverify(section.style?.section_button_text_color)))
        _linearDashboard!!.addView(sectionView)
        return sectionView
    }

    /**
     * Called by the dashboard's blog rows before they open the blog themselves; the home only
     * logs the tap.
     */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        Log.e("DashboardBlogClick", "$value $id $title")
    }

    /**
     * Opens a tapped popular blog as the dashboard's other blog rows do: in the web form when the
     * store's posts use it, else in the native details screen.
     */
    override fun adapterClick(value: String, id: String, title: String) {
        val blog = viewModel.dashboardResponseModel.value.orEmpty()
            .flatMap { it.value.orEmpty() }.firstOrNull { it.id == id } ?: return
        CustomerBlogListAdapter.openBlog(
            this, blog.id, blog.link, blog.title?.rendered.toString(), blog.content?.rendered,
            blog.blog_categories.toString(), blog.date, blog.featured_image_src, blog.blog_images?.large
        )
    }
}
