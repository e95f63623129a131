/*
 * Checks ProductListScreen as openCategory and openSection open it. The tests cover paging a
 * category in twenties with a final empty page, reordering after CustomerSortActivity, hiding
 * out-of-stock items by a store setting or by the stockStatus preference, and applying a
 * CustomerFilterActivity choice to the category query. They also cover the three dashboard
 * sections and a badge colour stored without its hash. Sort and filter screens leave their choice
 * in NewSharedPreference, and the list picks it up when its controller is paused and resumed,
 * after which those keys are expected empty. Expected orders come either from the catalog through
 * AmsServices or from fixed id lists.
 */
package com.prisarix.app155032.product

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.prisarix.app155032.Mvvm.views.activity.FilterAndSort.CustomerSortActivity
import com.prisarix.app155032.R
import com.google.gson.Gson

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The product list of a category or a dashboard section. */
class ProductListTest : ProductTest() {

    @Test
    fun aCategoryListsTwentyInTheCatalogOrderThenTheRestAtTheEnd() {
        loadStoreAndSettings()
        // Clothing has 24 products, so the first page shows 20 and the end of the list loads the
        // other 4.
        val list = openCategory(18, "Clothing").get()
        assertEquals("Clothing", list.findViewById<TextView>(R.id._tootlbarHeading).text.toString())
        listedIds(list, 20)

        // Scrolling to the content's height is how the screen is driven to request its next page.
        scrollToEnd(list)
        val all = listedIds(list, 24)
        // The settings' catalog order is popularity, most sold first.
        val expected = AmsServices().getNewProductSearchList("category=18&orderby=popularity&order=desc&per_page=100").blockingGet().map { it.id }
        assertEquals(expected, all)

        // The third page is empty: the spinner goes and the list stays as it is.
        scrollToEnd(list)
        // The load-more spinner is visible right after the scroll and is expected gone once the
        // empty page returns.
        val loader = list.findViewById<ImageView>(R.id._progressBarLoadMore1)
        assertEquals(View.VISIBLE, loader.visibility)
        waitUntil { loader.visibility == View.GONE }
        // The same 24 ids in the same order show that the empty page added or removed nothing.
        assertEquals(all, listedIds(list, 24))
    }

    @Test
    fun aSortChoiceReordersTheListOnReturn() {
        loadStoreAndSettings()
        val controller = openCategory(18, "Clothing")
        listedIds(controller.get(), 20)

        // Each pair is a sort row and whether it orders prices upward; both rows run against the
        // same list controller.
        for ((row, cheapestFirst) in listOf(R.id.sortPrice to true, R.id.sortPriceDesc to false)) {
            val sort = Robolectric.buildActivity(CustomerSortActivity::class.java).setup().get()
            sort.findViewById<TextView>(row).performClick()
            // A click on a sort row closes the sort screen at once.
            assertTrue(sort.isFinishing)
            // The resume makes the list read the saved sort choice and reload.
            controller.pause().resume()
            listedIds(controller.get(), 20)
            val prices = products(controller.get()).map { it.price!!.toDouble() }
            // Prices are parsed as Double so they compare as numbers; the list must equal its own
            // sorted copy in the chosen direction.
            assertEquals(if (cheapestFirst) prices.sorted() else prices.sortedDescending(), prices)
            // 9.0 and 249.0 are the first prices expected for each direction, compared with zero
            // tolerance.
            assertEquals(if (cheapestFirst) 9.0 else 249.0, prices.first(), 0.0)
            // shortingValue must be empty once the list has applied it.
            assertEquals("", NewSharedPreference.getInstance().getString("shortingValue"))
        }
    }

    @Test
    fun hidingOutOfStockItemsOrTheStockPreferenceListsOnlyItemsInStock() {
        loadStoreAndSettings()
        // Out-of-stock 128 is the third most popular of Clothing.
        assertTrue(128 in listedIds(openCategory(18, "Clothing").get(), 20))

        // setSetting rewrites the cached setting, and a freshly opened list must then leave 128
        // out of its first twenty.
        setSetting("woocommerce_hide_out_of_stock_items", "yes")
        assertFalse(128 in listedIds(openCategory(18, "Clothing").get(), 20))

        // The setting is blanked again so this last check depends only on stockStatus being "1".
        setSetting("woocommerce_hide_out_of_stock_items", "")
        NewSharedPreference.getInstance().putString(Constants.stockStatus, "1")
        assertFalse(128 in listedIds(openCategory(18, "Clothing").get(), 20))
    }

    @Test
    fun aFilterChoiceIsSplicedIntoTheCategoryQueryOnReturn() {
        loadStoreAndSettings()
        val controller = openCategory(18, "Clothing")
        listedIds(controller.get(), 20)

        // The filter screen is built on its own, and its checkboxes fill filterContainer once the
        // terms load.
        val filter = Robolectric.buildActivity(CustomerFilterActivity::class.java).setup().get()
        val terms = filter.findViewById<LinearLayout>(R.id.filterContainer)
        waitUntil { terms.childCount > 0 }
        (0 until terms.childCount).map { terms.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == "Blue" }.performClick()
        filter.findViewById<Button>(R.id.filterApply).performClick()
        // Applying stores the choice as a ready query fragment naming the attribute and term.
        assertEquals("&attribute=pa_color&attribute_term=32", NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED))

        // On resume the list adds that fragment to the category query and reloads.
        controller.pause().resume()
        val blue = listOf(124, 126, 127, 128, 129, 131, 134, 136, 138, 140, 143, 144)
        // The ids are sorted before comparing, so only the set of twelve blue products is checked,
        // not their order.
        assertEquals(blue, listedIds(controller.get(), 12).sortedBy { it })
        // Both filter keys must be cleared once the list has used them.
        assertEquals("", NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED))
        assertEquals("", NewSharedPreference.getInstance().getString(Constants.FILTER_ARRAY))
    }

    @Test
    fun theDashboardSectionsListSaleFeaturedAndNewProducts() {
        loadStoreAndSettings()
        val sale = openSection("sale_products", "On sale").get()
        assertEquals("On sale", sale.findViewById<TextView>(R.id._tootlbarHeading).text.toString())
        // The sale section lists 9 products, and each one must report on_sale.
        listedIds(sale, 9)
        assertTrue(products(sale).all { it.on_sale == true })

        val featured = openSection("featured_products", "Featured").get()
        listedIds(featured, 7)
        assertTrue(products(featured).all { it.featured == true })

        // Newest first: 145 is the newest product.
        assertEquals((145 downTo 126).toList(), listedIds(openSection("new_products", "New").get(), 20))
    }

    @Test
    fun aBadgeColourWithoutItsHashStillOpensTheList() {
        loadStoreAndSettings()
        val store = NewSharedPreference.getInstance().selectedNewStore!!
        // The colour is saved without its leading #; the test only needs the list to open and load
        // its twenty products with that value stored.
        store.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour = "E4572E"
        NewSharedPreference.getInstance().setSelectedNewStore(store)
        listedIds(openCategory(18, "Clothing").get(), 20)
    }

    /**
     * Returns the adapter's own listProduct; callers read it after listedIds has waited for the
     * count.
     */
    private fun products(list: android.app.Activity) =
        (list.findViewById<RecyclerView>(R.id._recyclerProduct).adapter as CustomerProductListAdapter).listProduct

    /**
     * Settings are cached as a JSON array under responseSettingData, and this rewrites one entry's
     * value and stores the array again; first throws if no entry has that id.
     */
    private fun setSetting(id: String, value: String) {
        val settings = Gson().fromJson(NewSharedPreference.getInstance().getString("responseSettingData"), Array<SettingResponse>::class.java)
        settings.first { it.id == id }.value = value
        NewSharedPreference.getInstance().putString("responseSettingData", Gson().toJson(settings))
    }
}
