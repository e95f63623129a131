/*
 * Tests the blog list screen through its "blogs" bundle: paging by scrolling, filtering by sticky
 * flag and by category, an unknown category, and the loading and error states of
 * BlogListViewModel. openList in the companion builds the activity from a bundle and is shared
 * with BlogDetailsTest. listed waits for the progress bar to hide, and model reads the view model
 * from the fragment tagged "BlogListFragment", so assertions run after a request has finished.
 */
package com.prisarix.app155032.blog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.views.activity.BlogList.BlogListViewModel
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

import store.StoreServer

/** The blog list of the "blogs" bundle, page by page. */
class BlogListTest : StoreTest() {

    @Test
    fun theSideMenusBlogsRowListsAllPostsAndTheNextPageAtTheEnd() {
        loadStore()
        val activity = openList(Bundle().apply { putString(Constants.SECTION_NAME_LABEL, "Blogs") })
        val recycler = activity.findViewById<RecyclerView>(R.id._recyclerBlogList)
        // Pages hold ten posts. Scrolling to the last row, index 9, brings the count to 20, and
        // index 19 brings it to 25, with the last page holding the remaining five.
        waitUntil { recycler.adapter!!.itemCount == 10 }
        assertEquals("Blogs", activity.findViewById<TextView>(R.id._tootlbarHeading).text.toString())

        recycler.scrollToPosition(9)
        waitUntil { recycler.adapter!!.itemCount == 20 }
        recycler.scrollToPosition(19)
        waitUntil { recycler.adapter!!.itemCount == 25 }
        // Newest first, each post once.
        val ids = (recycler.adapter as CustomerBlogListAdapter).listBlogs.map { it.id }
        // The range 225 down to 201 is 25 ids, matching the final count, so one comparison checks
        // both the order and the absence of repeats.
        assertEquals((225 downTo 201).map { it.toString() }, ids)
    }

    @Test
    fun stickyListsOnlyStickyPostsAndACategoryOnlyItsOwn() {
        loadStore()
        // listed waits for the progress bar instead of a count, because the expected size differs
        // from case to case.
        val sticky = listed(Bundle().apply { putBoolean(Constants.STICKY, true) })
        assertEquals(listOf("208", "203", "201"), sticky.map { it.id })

        val stories = listed(Bundle().apply {
            putString(Constants.CATEGORIES_ID, "4")
            putBoolean(Constants.STICKY, false)
        })
        // With STICKY false and category 4, seven posts come back and every one carries category
        // 4.
        assertEquals(7, stories.size)
        assertTrue(stories.all { it.categories!!.contains(4) })

        val unknown = openList(Bundle().apply { putString(Constants.CATEGORIES_ID, "999") })
        // For an unknown category the empty-state text becomes visible and the adapter holds no
        // rows.
        waitUntil { unknown.findViewById<TextView>(R.id._textNoData).visibility == View.VISIBLE }
        assertEquals(0, unknown.findViewById<RecyclerView>(R.id._recyclerBlogList).adapter!!.itemCount)
    }

    @Test
    fun theLoadingEndsWhenAListOrATaxonomyArrivesOrTheNetworkFails() {
        loadStore()
        val list = openList(Bundle())
        waitUntil { list.findViewById<RecyclerView>(R.id._recyclerBlogList).adapter!!.itemCount == 10 }
        assertEquals(false, model(list).loading.value)

        // The taxonomy keys lead to a taxonomy response. The test waits for taxonomyResponseModel
        // and then expects loading to be cleared.
        val taxonomy = openList(Bundle().apply {
            putString("taxonomy", "portfolio_cat")
            putString("rest_base", "portfolio")
            putString("object", "portfolio_cat")
            putString("page_id", "30")
        })
        waitUntil { model(taxonomy).taxonomyResponseModel.value != null }
        assertEquals(false, model(taxonomy).loading.value)

        // StoreServer is stopped before this list opens. Once the progress bar is gone,
        // defaultLoadError must be true.
        StoreServer.stopRunning()
        val offline = openList(Bundle())
        waitUntil { offline.findViewById<View>(R.id._progressBar).visibility == View.GONE }
        assertEquals(true, model(offline).defaultLoadError.value)
    }

    /**
     * Reads the view model scoped to the list's fragment; the !! fails the test if no fragment has
     * that tag.
     */
    private fun model(list: CustomerBlogListActivity) =
        ViewModelProvider(list.supportFragmentManager.findFragmentByTag("BlogListFragment")!!)[BlogListViewModel::class.java]

    /**
     * Opens a list, waits for the progress bar to hide and returns the adapter's posts.
     */
    private fun listed(bundle: Bundle) = openList(bundle).let { activity ->
        val recycler = activity.findViewById<RecyclerView>(R.id._recyclerBlogList)
        waitUntil { activity.findViewById<View>(R.id._progressBar).visibility == View.GONE }
        (recycler.adapter as CustomerBlogListAdapter).listBlogs
    }

    companion object {
        /**
         * Puts the bundle under "blogs" and runs the activity through setup, so the returned
         * activity is created, started and resumed.
         */
        fun openList(bundle: Bundle): CustomerBlogListActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), CustomerBlogListActivity::class.java)
                .putExtra("blogs", bundle)
            return Robolectric.buildActivity(CustomerBlogListActivity::class.java, intent).setup().get()
        }
    }
}
