/*
 * Tests the page screens. The all-pages list opens a page's details when a row is tapped, and the
 * details screen, given only a page id, loads the page itself. Both tests read the body through
 * the WebView's shadow. The second test also reads PageDetailsViewModel from the screen's only
 * fragment.
 */
package com.prisarix.app155032.blog

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store's pages and a page's details. */
class PagesTest : StoreTest() {

    @Test
    fun aTappedPageShowsItsTitleAndBody() {
        loadStore()
        val pages = Robolectric.buildActivity(CustomerAllPagesActivity::class.java).setup().get()
        val rows = pages.findViewById<RecyclerView>(R.id._recyclerAllPages)
        waitUntil { rows.adapter!!.itemCount == 4 }
        // Position 2 is the third of the four pages, the one titled "Shipping & returns".
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val opened = shadowOf(pages).nextStartedActivity
        assertEquals(CustomerPageDetailsActivity::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(CustomerPageDetailsActivity::class.java, opened).setup().get()
        assertEquals("Shipping & returns", details.findViewById<TextView>(R.id._pageDetailsTitle).text.toString())
        // The body is passed through loadDataWithBaseURL as HTML that starts with a paragraph tag.
        assertTrue(bodyOf(details).startsWith("<p>"))
    }

    @Test
    fun aPageWithoutBodyIsLoadedByItsId() {
        loadStore()
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerPageDetailsActivity::class.java)
            .putExtra("extra", Bundle().apply { putString("page_id", "302") })
        val details = Robolectric.buildActivity(CustomerPageDetailsActivity::class.java, intent).setup().get()
        val title = details.findViewById<TextView>(R.id._pageDetailsTitle)
        waitUntil { title.text.toString() == "Contact" }
        assertTrue(bodyOf(details).isNotEmpty())
        // single() fails unless exactly one fragment is attached, which lets the view model be
        // read without a tag.
        val fragment = details.supportFragmentManager.fragments.single()
        assertEquals(false, ViewModelProvider(fragment)[PageDetailsViewModel::class.java].loading.value)
    }

    private fun bodyOf(details: CustomerPageDetailsActivity): String {
        val body = details.findViewById<WebView>(R.id._webViewPageBody)
        // Waits only for a load to happen, not for non-empty data.
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL != null }
        return shadowOf(body).lastLoadDataWithBaseURL.data
    }
}
