/*
 * Drives CustomerProductSearchActivity. A search for "linen" sent with the keyboard's search
 * action lists four products whose names contain "Linen" and is saved as a recent search. A
 * second, new instance of the screen shows that entry, runs it again on a tap, shows it again
 * after clearSearchRelate, and forgets it through its clear button.
 */
package com.prisarix.app155032.product

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.prisarix.app155032.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.prisarix.app155032.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Product search with its recent searches. */
class ProductSearchTest : ProductTest() {

    @Test
    fun aSearchListsMatchingProductsAndIsRememberedToRunAgainOrRemove() {
        loadStoreAndSettings()
        val search = open()
        // With no past searches, the history panel starts hidden.
        assertEquals(View.GONE, search.findViewById<LinearLayout>(R.id._linearSearchHistory).visibility)
        search.findViewById<EditText>(R.id.searchEdittext).setText("linen")
        // Sending IME_ACTION_SEARCH to the field acts as pressing the keyboard's search key, which
        // starts the search.
        search.findViewById<EditText>(R.id.searchEdittext).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id._recyclerSearchProduct)
        waitUntil { results.adapter!!.itemCount == 4 }
        // The query was lowercase, yet each result name must contain the capitalised "Linen".
        assertTrue((results.adapter as CustomerProductListAdapter).listProduct.all { it.name!!.contains("Linen") })

        // Opened again: "linen" is a recent search; a tap runs it, its cross forgets it.
        val again = open()
        val history = again.findViewById<RecyclerView>(R.id._recyclerSearchHistory)
        waitUntil { history.childCount == 1 }
        history.getChildAt(0).findViewById<TextView>(R.id.text_search).let { assertEquals("linen", it.text.toString()) }
        history.getChildAt(0).findViewById<RelativeLayout>(R.id.rv_clickcard).performClick()
        val rerun = again.findViewById<RecyclerView>(R.id._recyclerSearchProduct)
        waitUntil { rerun.adapter?.itemCount == 4 }

        // After the rerun, clearSearchRelate brings the history list back with its one row.
        again.findViewById<RelativeLayout>(R.id.clearSearchRelate).performClick()
        val shown = again.findViewById<RecyclerView>(R.id._recyclerSearchHistory)
        waitUntil { shown.childCount == 1 }
        shown.getChildAt(0).findViewById<RelativeLayout>(R.id.iv_clearRelate).performClick()
        // The cross removes the entry at once, so the adapter is checked right away without a
        // wait.
        assertEquals(0, shown.adapter!!.itemCount)
        assertEquals(View.GONE, again.findViewById<LinearLayout>(R.id._linearSearchHistory).visibility)
    }

    /**
     * Each call builds a new activity from withBack's intent, so the second screen only knows what
     * the first one saved.
     */
    private fun open(): CustomerProductSearchActivity {
        return Robolectric.buildActivity(CustomerProductSearchActivity::class.java, withBack(CustomerProductSearchActivity::class.java)).setup().get()
    }
}
