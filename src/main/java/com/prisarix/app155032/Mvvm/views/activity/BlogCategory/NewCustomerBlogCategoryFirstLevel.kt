/*
 * Shows the child categories of one blog category and opens the blog list for whichever child is
 * tapped. onCreate reads the "name" and "value" extras and builds the adapter with the activity as
 * its click callback. It then themes the toolbar, cart badge and status bar from the selected
 * store's theme. Finally, setListValue fills the adapter from the category JSON cached under
 * "blogCategoryResponse", so _categoryId and the adapter must both exist before that call. On
 * every resume the Room cart table is read off the main thread and the badge shows how many cart
 * rows exist.
 */
package com.prisarix.app155032.Mvvm.views.activity.BlogCategory

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ProductCategory.CustomeProductListSecondFirstAdapter
import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.presenter.CategoryClickMethod
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.Mvvm.views.activity.Cart.CustomerCartActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.RoomDatabase.AppDataBase
import com.prisarix.app155032.RoomDatabase.CartTableEntity
import com.prisarix.app155032.RoomDatabase.RoomDAO
import com.prisarix.app155032.Utils.Helper
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewCustomerBlogCategoryFirstLevel : AppCompatActivity(), CategoryClickMethod {
    /**
     * Holds this activity and is handed to the adapter, which calls _categoryClickMethod when a
     * child row is tapped.
     */
    var categoryClickMethod: CategoryClickMethod? = null

    /*Lists*/
    lateinit var customerCategoryResponseModel: List<CustomerCategoryResponseModel>
    /*Adapter*/
    var customerProductListCategoryListSecondAdapter: CustomeProductListSecondFirstAdapter? =
        null
    /**
     * Rebuilt on every resume from the cart table; only its size is used, as the badge count.
     */
    var arrCartData: ArrayList<CartTableEntity> = ArrayList()
    /**
     * Children of the top-level category whose term_id equals _categoryId; stays null when no
     * entry matches, leaving the adapter empty.
     */
    var customerCategoryResponseModelSecond: List<CustomerCategoryResponseModel.Childrens>? =
        null

    /*intent value*/
    var _categoryName: String? = null
    /**
     * Must be a numeric string: a missing extra fails on the non-null assertion in onCreate, and a
     * non-numeric one makes toInt throw NumberFormatException.
     */
    var _categoryValue: String? = null
    var _categoryId: Int? = null

    var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_customer_product_category_first_level)

        /*Declaration*/
        categoryClickMethod = this

        /*Getting Intent */

        _categoryName = intent.getStringExtra("name")
        _categoryValue = intent.getStringExtra("value")
        // For example, a "value" extra of "12" gives _categoryId 12, which setListValue compares
        // against each cached term_id.
        _categoryId = _categoryValue!!.toInt()

        // Starts with an empty list; setListValue replaces it through updateAppList once the
        // matching parent is found.
        customerProductListCategoryListSecondAdapter = CustomeProductListSecondFirstAdapter(
            ArrayList<CustomerCategoryResponseModel.Childrens>(),
            this,
            categoryClickMethod!!
        )

        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }

        _setUiColor()
        setListValue()
    }


    /**
     * Every colour string goes through Helper.colorcodeverify before Color.parseColor, which
     * throws IllegalArgumentException on a string it cannot parse. Each non-null assertion on the
     * store theme chain throws if that part of the theme is absent.
     */
    private fun _setUiColor() {
        /*CardMarker*/
        var drawable: Drawable = findViewById<TextView>(R.id.cartMarker).background
        // The badge tint is applied to the wrapped drawable returned here, not to the original
        // reference.
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            drawable,
            Color.parseColor(Helper.colorcodeverify(
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour.toString()
            ))
        )
        findViewById<TextView>(R.id.cartMarker).setTextColor(
            Color.parseColor(
                Helper.colorcodeverify(
                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour.toString()
                )
            )
        )


        findViewById<TextView>(R.id._tootlbarHeading).text = _categoryName
        // Kept in a field so the header colours below and the status bar colour all read the same
        // base style.
        this.baseStyle =
            NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_primary_color.toString()
                )
            )
        )
        findViewById<ImageView>(R.id._imageBack).drawable.setTint(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )

        findViewById<ImageView>(R.id.imageCartIcon).drawable.setTint(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )

        findViewById<ImageView>(R.id._imageSearch).drawable.setTint(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )
        findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )

        /*Cart Show Hide*/
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_cart_badge == 0) {
            // The branches are checked in order and the first match wins, so the cart shows only
            // when the badge is enabled, the web view interface is off and
            // disable_login_signup_module is 0. For example, enable_cart_badge 1, web view 0 and
            // disable_login 1 reaches the final else and hides the cart.
            findViewById<RelativeLayout>(R.id.relateCart).visibility = View.GONE
        } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 1) {
            findViewById<RelativeLayout>(R.id.relateCart).visibility = View.GONE
        } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module == 0) {
            findViewById<RelativeLayout>(R.id.relateCart).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relateCart).visibility = View.GONE
        }


        /*ProductSearch Show Hide*/
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.show_product_search_bool == 1)
            // The search row is shown only for a flag value of exactly 1; any other value hides
            // it.
            findViewById<RelativeLayout>(R.id.relativeSearch).visibility = View.VISIBLE
        else
            findViewById<RelativeLayout>(R.id.relativeSearch).visibility = View.GONE

        // The status bar colour set below only takes effect when the window draws system bar
        // backgrounds and the status bar is not translucent, hence these two flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))

        try {
            // Opens the cart with a bundle under "extra" whose "iv_back" is "yes"; any exception
            // while starting it is swallowed.
            findViewById<RelativeLayout>(R.id.relateCart).setOnClickListener {
                try {
                    val intent = Intent(this, CustomerCartActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes") // Your value you want to pass.
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setListValue() {
        // Sets the heading a second time, so the name shows even if _setUiColor has changed it.
        findViewById<TextView>(R.id._tootlbarHeading).visibility = View.VISIBLE
        findViewById<TextView>(R.id._tootlbarHeading).text = _categoryName

        /*setting first Recycler value*/
        val jsonFileString =
            NewSharedPreference.getInstance().getString("blogCategoryResponse")
        val gson = Gson()
        // The cached string must hold a JSON array of category objects; it is turned into an
        // immutable list that is scanned once below.
        val data = gson.fromJson(
            jsonFileString,
            Array<CustomerCategoryResponseModel>::class.java
        ).toList()
        customerCategoryResponseModel = data

        var parentId: Int = 0
        // Only top-level categories are searched, and each term_id must be non-null. If several
        // entries share the id, the adapter is updated for each, so the last one wins. For
        // example, with _categoryId 12 and term_ids 5 and 12, the children of the second entry are
        // shown.
        for (i in customerCategoryResponseModel.indices) {
            parentId = customerCategoryResponseModel[i].term_id!!
            if (parentId == _categoryId) {
                customerCategoryResponseModelSecond =
                    customerCategoryResponseModel[i].children
                customerProductListCategoryListSecondAdapter!!.updateAppList(
                    customerCategoryResponseModelSecond!!
                )
            }
        }

        val productRecyclerView = findViewById<RecyclerView>(R.id._recyclerProductCategory)
        if (productRecyclerView != null) {
            // The layout manager is assigned three times and only the last, a one-column
            // GridLayoutManager, stays in effect; it lays rows out like a vertical list, and the
            // divider decoration remains.
            findViewById<RecyclerView>(R.id._recyclerProductCategory).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id._recyclerProductCategory).addItemDecoration(
                DividerItemDecoration(
                    productRecyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            findViewById<RecyclerView>(R.id._recyclerProductCategory).layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            findViewById<RecyclerView>(R.id._recyclerProductCategory).isNestedScrollingEnabled = true
            productRecyclerView.layoutManager = GridLayoutManager(this, 1)
            // The adapter is attached after its list has already been filled, so the first layout
            // already shows the children.
            productRecyclerView.adapter = customerProductListCategoryListSecondAdapter
        }
    }

    /**
     * value is the tapped child's id and is passed as a string under CATEGORIES_ID. name fills
     * both the section name and its label, and STICKY is false, so the list screen receives a
     * plain category filter.
     */
    override fun _categoryClickMethod(value: Int, name: String, type: Int, position: Int) {
        val intent = Intent(this, CustomerBlogListActivity::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.SECTION_NAME, name)
        bundle.putString(Constants.SECTION_NAME_LABEL, name)
        bundle.putString(Constants.CATEGORIES_ID, value.toString())
        bundle.putBoolean(Constants.STICKY, false)
        intent.putExtra("blogs", bundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the badge count refreshes after returning from the cart screen.
        getDataFromCartTable()
    }

    private fun getDataFromCartTable() {

        try {
            // The Handler is created in onResume, so it posts to the main looper. Because
            // observeOn comes after doOnNext, the doOnNext block runs on the IO scheduler, and
            // this post is what moves the view updates onto the main thread.
            val mainHandler = Handler()
            var appDb: AppDataBase?
            appDb = AppDataBase.getAppDatabase(this)
            Observable.fromCallable {
                var roomDAO: RoomDAO? = null
                if (appDb != null) {
                    roomDAO = appDb!!.roomDao()
                }

                // The value is null only when no database instance was returned, since roomDAO is
                // set whenever appDb exists.
                roomDAO?.products
            }
                .doOnNext { list ->
                    mainHandler.post {
                        // Cleared before refilling so the count reflects only the rows read in
                        // this pass, not earlier resumes.
                        arrCartData.clear()
                        if (list!!.isNotEmpty()) {
                            for (listt in list) {
                                // Copies each row field by field into a new entity kept in
                                // arrCartData.
                                val cartModel = CartTableEntity(
                                    listt.getId(),
                                    listt.getProductID(),
                                    listt.getProductVariation(),
                                    listt.getProductNanme(),
                                    listt.getProductImage(),
                                    listt.getProductPrice(),
                                    listt.getProductSaleprice(),
                                    listt.getStockQuantity(),
                                    listt.getProductManageStock(),
                                    listt.getProductSoldIndividually(),
                                    listt.getProductStatus(),
                                    listt.getProductOnsale(),
                                    listt.getProductQuantity(),
                                    listt.getProductCategory(),
                                    listt.getProductParent_id(),
                                    listt.getProductRewards(),
                                    listt.getAmsPriceToDisplay(),
                                    listt.getVariationId(),
                                    listt.getStatus(),
                                    listt.getVirtual(),
                                    listt._productType,
                                    listt._amsDiscountPercentage,
                                    listt.regular_price,
                                    listt._productRating,
                                    listt._productDefault
                                )
                                // The quantity must parse as an integer, or parseInt throws
                                // NumberFormatException inside the posted runnable.
                                val value = Integer.parseInt(listt.getProductQuantity())
                                arrCartData.add(cartModel)
                                Log.e("string", arrCartData.toString())
                            }
                        }
                        // The badge counts cart rows, not summed quantities: two rows with
                        // quantities 3 and 1 show "2".
                        if (arrCartData.isEmpty()) {
                            findViewById<TextView>(R.id.cartMarker).visibility =
                                View.GONE
                        } else {
                            findViewById<TextView>(R.id.cartMarker).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.cartMarker).text =
                                arrCartData.size.toString()
                        }
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        } catch (e: Exception) {
            // Only failures while setting up the stream are caught here; errors raised later on
            // the IO or main thread do not reach this block.
            e.printStackTrace()
        }
    }
}
