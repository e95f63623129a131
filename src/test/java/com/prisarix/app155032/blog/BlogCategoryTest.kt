/*
 * Tests the blog category flow in Robolectric. The category screen shows three rows and stores the
 * response in NewSharedPreference. A tap on a row without children starts the blog list, and a tap
 * on a parent row starts the second-level screen. That second screen is built from the captured
 * intent, so each step's output becomes the next step's input. The store returned by loadStore is
 * edited and saved back before the second level is built, so the edited theme is in place when
 * that screen starts.
 */
package com.prisarix.app155032.blog

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogCategory.NewCustomerBlogCategoryFirstLevel
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Blog categories, their second level, and a category's posts. */
class BlogCategoryTest : StoreTest() {

    @Test
    fun aCategoryWithChildrenOpensTheSecondLevelWhoseRowsOpenTheirPosts() {
        val store = loadStore()
        val categories = Robolectric.buildActivity(CustomerBlogCategoryActivity::class.java).setup().get()
        val rows = categories.findViewById<RecyclerView>(R.id._recyclerBlogCategory)
        // The rows arrive after setup, so the test waits for the count before any assertion or
        // view holder lookup. Positions 0 and 1 have no holder until the rows exist.
        waitUntil { rows.adapter!!.itemCount == 3 }
        // The cached JSON under "blogCategoryResponse" is parsed as an array. Term ids 2, 3 and 4
        // in that order show the cache holds the same three categories as the rows.
        val cached = Gson().fromJson(
            NewSharedPreference.getInstance().getString("blogCategoryResponse"),
            Array<CustomerCategoryResponseModel>::class.java
        )
        assertEquals(listOf(2, 3, 4), cached.map { it.term_id })

        // "News" has no children: its posts open at once.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity consumes the recorded intent, so each tap is read right after it and
        // the next read sees only the next start.
        val news = shadowOf(categories).nextStartedActivity
        assertEquals(CustomerBlogListActivity::class.java.name, news.component!!.className)
        // The category id travels as a string inside the "blogs" bundle, not as a top-level extra.
        assertEquals("2", news.getBundleExtra("blogs")!!.getString(Constants.CATEGORIES_ID))

        // "Guides" has Tips and How-to under it.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val guides = shadowOf(categories).nextStartedActivity
        assertEquals(NewCustomerBlogCategoryFirstLevel::class.java.name, guides.component!!.className)
        // The parent's term id arrives as the top-level "value" extra, unlike the "blogs" bundle
        // that the list receives.
        assertEquals("3", guides.getStringExtra("value"))
        // A badge colour without its "#" does not stop the second level.
        store.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour = "E4572E"
        NewSharedPreference.getInstance().setSelectedNewStore(store)
        // Building from the captured intent gives the second level exactly the extras the tap
        // produced.
        val secondLevel = Robolectric.buildActivity(NewCustomerBlogCategoryFirstLevel::class.java, guides).setup().get()
        assertEquals("Guides", secondLevel.findViewById<TextView>(R.id._tootlbarHeading).text.toString())
        val children = secondLevel.findViewById<RecyclerView>(R.id._recyclerProductCategory)
        // The test waits for a holder at position 0, not just an item count, so the row is laid
        // out before it is clicked.
        waitUntil { children.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, children.adapter!!.itemCount)

        children.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tips = shadowOf(secondLevel).nextStartedActivity
        assertEquals(CustomerBlogListActivity::class.java.name, tips.component!!.className)
        // The child row passes its own name and its own id, 5, not the parent's 3.
        assertEquals("Tips", tips.getBundleExtra("blogs")!!.getString(Constants.SECTION_NAME_LABEL))
        assertEquals("5", tips.getBundleExtra("blogs")!!.getString(Constants.CATEGORIES_ID))
    }
}
