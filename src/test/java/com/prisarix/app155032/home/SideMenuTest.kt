/*
 * Opens the side menu for a store with the default menu and taps an entry that is a page. It
 * checks the extras sent to the page details screen, then opens the menu again and expects it
 * filled without waiting.
 */
package com.prisarix.app155032.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The side menu of a store with the default menu.
 */
class SideMenuTest : StoreTest() {

    @Test
    fun listsDefaultMenuAndOpensTappedPage() {
        loadStore()
        val activity = Robolectric.buildActivity(CustomerSideMenuFromBottomNaviagtionActivity::class.java).setup().get()
        val menu = activity.findViewById<RecyclerView>(R.id._recyclerMenu)
        // The "main" menu has nine entries.
        waitUntil { menu.adapter?.itemCount == 9 }

        val row = menu.findText("About us")!!
        (row.parent.parent as View).performClick()
        // The clickable row is two parents above the label.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CustomerPageDetailsActivity::class.java.name, intent.component!!.className)
        val extra = intent.getBundleExtra("extra")!!
        // The page's id, its title under "slug", its date and its HTML body all travel in the
        // "extra" bundle.
        assertEquals("301", extra.getString("page_id"))
        assertEquals("About us", extra.getString("slug"))
        assertEquals("2023-11-02T10:00:00", extra.getString("date"))
        assertTrue(extra.getString("body")!!.contains("Prisma Shop sells shoes"))

        // Opened again, the menu shows what the first opening cached.
        val again = Robolectric.buildActivity(CustomerSideMenuFromBottomNaviagtionActivity::class.java).setup().get()
        // There is no wait here: the count must already be 9 right after setup, which relies on
        // the rows cached by the first opening.
        assertEquals(9, again.findViewById<RecyclerView>(R.id._recyclerMenu).adapter?.itemCount)
    }
}
