/*
 * Tests the post details screen from three entry points: a tapped list row, an extras bundle
 * naming a custom post type, and the web view settings that switch posts and pages to web-page
 * screens. Each case captures the intent a tap starts and rebuilds the target activity from it.
 * The WebView is read through its Robolectric shadow instead of being rendered. View models are
 * fetched from the fragment by tag, so their loading flag can be checked after the data arrives.
 * The last test checks back navigation after recreation on three screens.
 */
package com.prisarix.app155032.blog

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.prisarix.app155032.Mvvm.adapter.Pages.CustomerAllPagesAdapter
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomPostViewModel
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post's details, native or as a web page. */
class BlogDetailsTest : StoreTest() {

    @Test
    fun aTappedPostShowsItsTitleDateBodyAndTheRelatedPosts() {
        loadStore()
        // openList from BlogListTest builds the list with category id 4 in its "blogs" bundle;
        // seven posts belong to that category.
        val list = BlogListTest.openList(Bundle().apply { putString(Constants.CATEGORIES_ID, "4") })
        val recycler = list.findViewById<RecyclerView>(R.id._recyclerBlogList)
        waitUntil { recycler.adapter!!.itemCount == 7 }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(CustomerBlogDetailsActivity::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(CustomerBlogDetailsActivity::class.java, opened).setup().get()
        assertEquals("A year of Prisma Shop", details.findViewById<TextView>(R.id._blogDetailsTitle).text.toString())
        assertEquals("04 Sep 2024", details.findViewById<TextView>(R.id._blogDetailsDate).text.toString())
        // bodyOf waits for non-empty loaded HTML, so this check does not race the body load.
        assertTrue(bodyOf(details).contains("post 225"))

        // Post 225 is filed under 2 and 4: the related posts are theirs, without 225 itself.
        val related = details.findViewById<RecyclerView>(R.id._recyclerRelatedBlogs)
        waitUntil { related.adapter!!.itemCount > 0 }
        // The cast to CustomerBlogListAdapter exposes listBlogs, the data behind the rows, which
        // the checks read directly instead of the views.
        val posts = (related.adapter as CustomerBlogListAdapter).listBlogs
        // Related posts must exclude the open post, and each one must carry category 2 or 4. The
        // !! on categories makes any related post without categories fail the test.
        assertFalse(posts.any { it.id == "225" })
        assertTrue(posts.all { it.categories!!.contains(2) || it.categories!!.contains(4) })
    }

    @Test
    fun aSideMenuCustomPostIsLoadedByTypeAndId() {
        loadStore()
        // The side-menu form passes the post's type as "object" and its id as "page_id", with an
        // empty body. The title and body can therefore only come from a load, and the title wait
        // covers that load.
        val extra = Bundle().apply {
            putString("custom_post", "http://localhost:8765/web/portfolio/spring-lookbook")
            putString("page_id", "401")
            putString("object", "portfolio")
            putString("body", "")
        }
        val details = Robolectric.buildActivity(
            CustomerBlogDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CustomerBlogDetailsActivity::class.java).putExtra("extra", extra)
        ).setup().get()
        val title = details.findViewById<TextView>(R.id._blogDetailsTitle)
        waitUntil { title.text.toString() == "Spring lookbook" }
        assertTrue(bodyOf(details).contains("Twelve looks"))
        val fragment = details.supportFragmentManager.findFragmentByTag("BlogDetailsFragment")!!
        // The flag must be false, not null, after the title shows: loading was set and then
        // cleared once the post arrived.
        assertEquals(false, ViewModelProvider(fragment)[CustomPostViewModel::class.java].loading.value)
    }

    @Test
    fun withTheWebViewSettingPostsAndPagesOpenAsWebPages() {
        val store = loadStore()
        // The two settings have different types: the post setting is an Int and the CMS setting a
        // String, so each gets its own form of 1.
        store.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool = 1
        store.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool = "1"
        NewSharedPreference.getInstance().setSelectedNewStore(store)

        val list = BlogListTest.openList(Bundle())
        val recycler = list.findViewById<RecyclerView>(R.id._recyclerBlogList)
        // With an empty bundle the list shows all posts, ten on the first page.
        waitUntil { recycler.adapter!!.itemCount == 10 }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val openedPost = shadowOf(list).nextStartedActivity
        assertEquals(CustomerCustomBlogDetailsActivity::class.java.name, openedPost.component!!.className)
        // The web screen must load exactly the link of the tapped post, read from the adapter's
        // first entry.
        val link = (recycler.adapter as CustomerBlogListAdapter).listBlogs[0].link
        val web = Robolectric.buildActivity(CustomerCustomBlogDetailsActivity::class.java, openedPost).setup().get()
        assertEquals(link, shadowOf(web.findViewById<WebView>(R.id._webViewCustomBlog)).lastLoadedUrl)

        val pages = Robolectric.buildActivity(CustomerAllPagesActivity::class.java).setup().get()
        val pageRows = pages.findViewById<RecyclerView>(R.id._recyclerAllPages)
        waitUntil { pageRows.adapter!!.itemCount == 4 }
        pageRows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val openedPage = shadowOf(pages).nextStartedActivity
        assertEquals(CustomerCustomPageDetailsActivity::class.java.name, openedPage.component!!.className)
        // A page passes its link inside the "extra" bundle under "link"; it is compared with the
        // first page's link in the adapter.
        assertEquals(
            (pageRows.adapter as CustomerAllPagesAdapter).listPages[0].link,
            openedPage.getBundleExtra("extra")!!.getString("link")
        )
    }

    @Test
    fun afterARotationOneBackClosesTheListAndThePost() {
        loadStore()
        val extra = Bundle().apply { putString("link", "http://localhost:8765/web/blogs/225") }
        // One intent carries both "extra" and "blogs", so whichever bundle a screen reads is
        // present for all three screens.
        for (screen in listOf(CustomerBlogListActivity::class.java, CustomerBlogDetailsActivity::class.java, CustomerCustomBlogDetailsActivity::class.java)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra", extra).putExtra("blogs", Bundle())
            // recreate() runs a configuration change, such as a rotation, after setup. isFinishing
            // then shows that a single back press closes the screen.
            val activity = Robolectric.buildActivity(screen, intent).setup().recreate().get()
            activity.onBackPressed()
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }

    /**
     * Waits until loadDataWithBaseURL has received non-empty data and returns that HTML. Before
     * any load, the ?. chain yields null, which is not true, so the wait continues.
     */
    private fun bodyOf(details: CustomerBlogDetailsActivity): String {
        val body = details.findViewById<WebView>(R.id._webViewBlogBody)
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL?.data?.isNotEmpty() == true }
        return shadowOf(body).lastLoadDataWithBaseURL.data
    }
}
