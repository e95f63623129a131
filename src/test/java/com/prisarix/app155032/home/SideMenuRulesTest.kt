/*
 * Tests how the side menu depends on the selected store. Each test edits the store from loadStore,
 * saves it with save, then builds the menu with startMenu. startMenu idles the main looper after
 * setup, so work posted during setup runs before views are read. One test switches to the custom
 * menu and checks its category and page lists. The other toggles the login setting and the bottom
 * menu's settings item to show or hide the settings row.
 */
package com.prisarix.app155032.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.request.SideMenuMOdel.RequestSideMenuModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.prisarix.app155032.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The rules the side menu rests on: the custom menu instead of the default one, and when the
 * settings row shows.
 */
class SideMenuRulesTest : StoreTest() {

    private fun save(store: DataStore) = NewSharedPreference.getInstance().setSelectedNewStore(store)

    private fun startMenu(): CustomerSideMenuFromBottomNaviagtionActivity {
        val activity = Robolectric.buildActivity(CustomerSideMenuFromBottomNaviagtionActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun customMenuListsCategoriesAndPagesAndOpensACategory() {
        val store = loadStore()
        store.theme!!.app_settings!!.menu!!.menu_type = "custom"
        save(store)
        val activity = startMenu()
        val categories = activity.findViewById<RecyclerView>(R.id._recyclerMenuCategory)
        val pages = activity.findViewById<RecyclerView>(R.id._recyclerMenuData)
        // The menu's categories, and its three configured pages of the store's four.
        waitUntil { categories.adapter?.itemCount == 4 && pages.adapter?.itemCount == 3 }
        // With the custom menu, the default menu list gets no adapter at all.
        assertNull(activity.findViewById<RecyclerView>(R.id._recyclerMenu).adapter)
        // Calls the category service directly and blocks on it, expecting the same four categories
        // that the list shows.
        assertEquals(4, AmsServices().getSideMenuCategoryData(RequestSideMenuModel("menu")).blockingGet().size)

        (categories.findText("Shoes")!!.parent.parent as View).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProductListScreen::class.java.name, intent.component!!.className)
        val extra = intent.getBundleExtra("extra")!!
        assertEquals("Shoes", extra.getString(Constants.TITLE))
        // Shoes carries category id 15 as an Int, along with its title.
        assertEquals(15, extra.getInt(Constants.CATEGORY_ID))
    }

    @Test
    fun settingsRowShowsWhenLoginIsOffUnlessTheBottomMenuHasSettings() {
        val store = loadStore()
        // With disable_login_signup_module set to 1, the account row must be hidden and the
        // settings row shown.
        store.theme!!.app_settings!!.general_settings!!.disable_login_signup_module = 1
        save(store)
        var activity = startMenu()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mainLaymyaccount).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainLaysetting).visibility)

        // Setting the bottom menu's settings item to status 1 hides the side menu's settings row;
        // first throws if the store has no such item.
        store.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.first { it.item_type == "settings" }.status = 1
        save(store)
        // A new menu is started after the save rather than reusing the earlier one.
        activity = startMenu()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mainLaysetting).visibility)
    }
}
