package com.prisarix.app155032.product

import android.content.Intent
import android.os.Bundle

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.SettingViewModel
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * What the product tests share: the start's store and settings, and the product list as the side
 * menu (a category) or the dashboard (a section) opens it.
 */
abstract class ProductTest : StoreTest() {

    /** The launcher's first steps: the store, then the settings the product screens read. */
    fun loadStoreAndSettings() {
        loadStore()
        SettingViewModel().fetchSettingData()
        waitUntil { NewSharedPreference.getInstance().getString("responseSettingData").isNotEmpty() }
    }

    fun openCategory(categoryId: Int, title: String): ActivityController<ProductListScreen> =
        openList("extra", Bundle().apply {
            putString(Constants.TITLE, title)
            putInt(Constants.CATEGORY_ID, categoryId)
        })

    fun openSection(section: String, label: String): ActivityController<ProductListScreen> =
        openList(Constants.DASHBOARD, Bundle().apply {
            putString(Constants.SECTION_NAME, section)
            putString(Constants.SECTION_NAME_LABEL, label)
        })

    private fun openList(key: String, bundle: Bundle): ActivityController<ProductListScreen> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListScreen::class.java).putExtra(key, bundle)
        return Robolectric.buildActivity(ProductListScreen::class.java, intent).setup()
    }

    /** The ids the list shows, in order, once it shows count products. */
    fun listedIds(list: ProductListScreen, count: Int): List<Int?> {
        val recycler = list.findViewById<RecyclerView>(R.id._recyclerProduct)
        waitUntil { recycler.adapter!!.itemCount == count }
        return (recycler.adapter as CustomerProductListAdapter).listProduct.map { it.id }
    }

    /** Scrolls the list's scroll view to its end, as a user reaching the last product does. */
    fun scrollToEnd(list: ProductListScreen) {
        val scroll = list.findViewById<NestedScrollView>(R.id._nestedProductScroll)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
    }
}
