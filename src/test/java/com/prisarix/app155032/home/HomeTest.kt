/*
 * Starts the app at NewMainActivity through startHome and checks what the launch leaves behind:
 * the selected store and the settings in NewSharedPreference, the bottom menu, and dashboard
 * sections whose taps start product lists, blog details or sign-in. Views are found by their
 * visible text with findText, and the click goes to a parent of the found view. Two tests remove
 * the network: one stops StoreServer so the default data fails to load, and the other clears the
 * active network so the no-internet screen opens.
 */
package com.prisarix.app155032.home

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.DashBoardAdapters.DashBoardNewBLogListAdapter
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.prisarix.app155032.Mvvm.utils.NoInternetActivityNew
import com.prisarix.app155032.Mvvm.views.activity.DefaultFailActivity
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import store.StoreServer

/**
 * The start: the launcher loads the store, shows the dashboard and the bottom menu.
 */
class HomeTest : StoreTest() {

    @Test
    fun homeLoadsStoreShowsSectionsAndOpensAProductSection() {
        val home = startHome()
        val store = NewSharedPreference.getInstance().selectedNewStore!!
        // The header colour from the store's theme shows that the store was loaded and saved as
        // the selected store.
        assertEquals("#1E3A5F", store.theme!!.base_style!!.header_primary_color)
        assertEquals(home.getString(R.string.store_url), NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK))
        // The settings response is checked separately from the store: the test waits until its
        // cached JSON contains the woocommerce_default_catalog_orderby key.
        waitUntil { NewSharedPreference.getInstance().getString("responseSettingData").contains("woocommerce_default_catalog_orderby") }
        // Eight of the nine bottom items are active.
        assertEquals(8, home.findViewById<LinearLayout>(R.id._linearBottomMenu).childCount)

        val dashboard = home.findViewById<View>(R.id._linearDashboard)
        // A section's header row is the parent of its title. Tapping it starts ProductListScreen
        // with the section's name and label in the DASHBOARD bundle.
        assertNotNull(dashboard.findText("Latest posts"))
        (dashboard.findText("On sale")!!.parent as View).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ProductListScreen::class.java.name, intent.component!!.className)
        val section = intent.getBundleExtra(Constants.DASHBOARD)!!
        assertEquals("sale_products", section.getString(Constants.SECTION_NAME))
        assertEquals("On sale", section.getString(Constants.SECTION_NAME_LABEL))

        // The Popular rows show their blogs' titles, most viewed first; a tap opens that blog.
        val popular = (dashboard.findText("Popular")!!.parent as View).findViewById<View>(R.id.pagesdata)
        (popular.findText("Repair, do not replace")!!.parent.parent as View).performClick()
        // The blog row sits two levels above its title text, and the blog's id is sent as
        // "_blogId" in the "extra" bundle.
        val blog = shadowOf(home).nextStartedActivity
        assertEquals(CustomerBlogDetailsActivity::class.java.name, blog.component!!.className)
        assertEquals("224", blog.getBundleExtra("extra")!!.getString("_blogId"))
    }

    @Test
    fun aLatestPostWithoutBlogImagesOpensWithItsFeaturedImage() {
        val home = startHome()
        val latest = (home.findViewById<View>(R.id._linearDashboard).findText("Latest posts")!!.parent as View)
            .findViewById<RecyclerView>(R.id.pagesdata)
        val post = (latest.adapter as DashBoardNewBLogListAdapter).listCities[0]
        // Clearing blog_images on the first post means the "image" extra must come from
        // featured_image_src.
        post.blog_images = null
        (latest.findViewHolderForAdapterPosition(0) as DashBoardNewBLogListAdapter.AppListViewHolder)._blogImage.performClick()
        val extra = shadowOf(home).nextStartedActivity.getBundleExtra("extra")!!
        assertEquals(post.id, extra.getString("_blogId"))
        assertEquals(post.featured_image_src, extra.getString("image"))
    }

    @Test
    fun accountItemOpensSignInUnlessSignedIn() {
        val home = startHome()
        // The Account item is found by its label in the bottom menu. The first tap happens before
        // any guest flag is set.
        val account = home.findViewById<View>(R.id._linearBottomMenu).findText("Account")!!.parent as View

        account.performClick()
        assertEquals(NewCustomerLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Opening sign-in from the bottom menu stores "bottom" under the "bottom" key.
        assertEquals("bottom", NewSharedPreference.getInstance().getString("bottom"))

        // With IS_GUEST set to true, the same item opens the account screen instead.
        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
        account.performClick()
        assertEquals(CustomerMyAccountActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun productCategoriesItemListsTheCategoriesAndATapOpensItsProducts() {
        val home = startHome()
        (home.findViewById<View>(R.id._linearBottomMenu).findText("Shop")!!.parent as View).performClick()
        // The categories appear in the container only after loading, so the test waits for the
        // label before tapping it.
        waitUntil { home.findViewById<View>(R.id.container).findText("Clothing") != null }
        (home.findViewById<View>(R.id.container).findText("Clothing")!!.parent as View).performClick()
        val extra = shadowOf(home).nextStartedActivity.getBundleExtra("extra")!!
        // The category id is sent as an Int, 18 for Clothing, and the title as a String.
        assertEquals(18, extra.getInt(Constants.CATEGORY_ID))
        assertEquals("Clothing", extra.getString(Constants.TITLE))
    }

    @Test
    fun defaultDataThatCannotBeLoadedOpensTheFailScreen() {
        // The server is stopped before launch. The test waits for the home screen to finish, then
        // expects the fail screen to have been started.
        StoreServer.stopRunning()
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        waitUntil { home.isFinishing }
        assertEquals(DefaultFailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineTheNoInternetScreenOpensAndBackFromItClosesTheApp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the launch start NoInternetActivityNew.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val controller = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        assertEquals(NoInternetActivityNew::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // Pausing and resuming covers the return from the no-internet screen, after which the home
        // screen is finishing.
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
    }
}
