/*
 * Exercises the product details screen and the cart. One test waits for a product's name and its
 * two reviews, submits a review through the form and expects it at the head of the review adapter.
 * The other adds a product twice, checks the cart badge and the Room row's quantity, opens the
 * cart to read its row and total, then removes the row and checks that the list's badge hides.
 * Every screen is built with Robolectric from an intent made by open or by withBack, and the list
 * controller is kept so it can be paused and resumed later.
 */
package com.prisarix.app155032.product

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ReviewsProduct.CustomerNewProductDetailsReview
import com.prisarix.app155032.Mvvm.viewmodel.ReviewSubmitViewModel
import com.prisarix.app155032.Mvvm.views.activity.Cart.CustomerCartActivity
import com.prisarix.app155032.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.RoomDatabase.AppDataBase

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Product details with its reviews, and the cart. */
class ProductDetailsTest : ProductTest() {

    @Test
    fun theProductShowsWithItsReviewsAndASubmittedReviewAppears() {
        loadStoreAndSettings()
        // Product 124 is used because, as the wait below shows, it has exactly two reviews before
        // the submit.
        val details = open("124")
        waitUntil { details.findViewById<TextView>(R.id._productDetailsName).text.isNotEmpty() }
        val reviews = details.findViewById<RecyclerView>(R.id._recyclerReviews)
        // The adapter can be null until the reviews load, which is why the safe call is used; the
        // count of 2 marks the load as done.
        waitUntil { reviews.adapter?.itemCount == 2 }

        details.findViewById<RatingBar>(R.id._ratingReviewSubmit).rating = 4f
        details.findViewById<EditText>(R.id._editReviewName).setText("Ann Reader")
        details.findViewById<EditText>(R.id._editReviewEmail).setText("ann@example.com")
        details.findViewById<EditText>(R.id._editReviewText).setText("Fits well.")
        details.findViewById<Button>(R.id._buttonSubmitReview).performClick()
        // A count going from 2 to 3 shows the review was added; the newest review is at index 0 of
        // listProductReviews.
        waitUntil { reviews.adapter?.itemCount == 3 }
        val newest = (reviews.adapter as CustomerNewProductDetailsReview).listProductReviews[0]
        assertEquals("Ann Reader", newest.reviewer)
        assertEquals(4, newest.rating)
        // ViewModelProvider on the activity returns the ReviewSubmitViewModel the screen already
        // holds through that provider, and its loading flag must be false once the submit is over.
        assertEquals(false, ViewModelProvider(details)[ReviewSubmitViewModel::class.java].loading.value)
    }

    @Test
    fun addToCartFillsTheCartAndRemovingTheRowEmptiesIt() {
        loadStoreAndSettings()
        val details = open("101")
        waitUntil { details.findViewById<TextView>(R.id._productDetailsName).text.toString() == "Trail Runner" }
        val marker = details.findViewById<TextView>(R.id.cartMarker)
        details.findViewById<Button>(R.id._buttonAddToCart).performClick()
        // After the first add, the badge must be visible and read one row.
        waitUntil { marker.visibility == View.VISIBLE && marker.text.toString() == "1" }
        // A second add raises the row's quantity; the badge counts rows.
        details.findViewById<Button>(R.id._buttonAddToCart).performClick()
        val dao = AppDataBase.getAppDatabase(details).roomDao()
        // By default Room refuses queries on the main thread, so the DAO read runs on
        // Schedulers.io() and blockingGet waits for it. single() throws unless exactly one row
        // exists, so a quantity of "2" means the second add raised the same row.
        waitUntil { Single.fromCallable { dao.products }.subscribeOn(Schedulers.io()).blockingGet().single().productQuantity == "2" }
        // Category 15 is opened to check that the list screen's badge also counts that one row;
        // its controller is kept for the pause and resume at the end.
        val listController = openCategory(15, "Shoes")
        val listMarker = listController.get().findViewById<TextView>(R.id.cartMarker)
        waitUntil { listMarker.visibility == View.VISIBLE && listMarker.text.toString() == "1" }

        val cart = Robolectric.buildActivity(CustomerCartActivity::class.java, withBack(CustomerCartActivity::class.java)).setup().get()
        val rows = cart.findViewById<RecyclerView>(R.id._recyclerCart)
        waitUntil { rows.childCount == 1 }
        assertEquals("Trail Runner", rows.getChildAt(0).findViewById<TextView>(R.id._cartName).text.toString())
        assertEquals("Quantity: 2", rows.getChildAt(0).findViewById<TextView>(R.id._cartQuantity).text.toString())
        // The total reflects the single row at quantity 2, not one unit.
        assertEquals("178.00", cart.findViewById<TextView>(R.id._textCartTotal).text.toString())

        rows.getChildAt(0).findViewById<RelativeLayout>(R.id._cartRemoveRelate).performClick()
        waitUntil { cart.findViewById<TextView>(R.id._textEmptyCart).visibility == View.VISIBLE }
        // Removing the last row shows the empty-cart text and leaves the adapter with no items.
        assertEquals(0, rows.adapter!!.itemCount)
        // Back on the list, the emptied cart hides its badge.
        listController.pause().resume()
        waitUntil { listMarker.visibility == View.GONE }
    }

    /**
     * The product id goes in "var_id" as a string, together with "type" set to "list"; the
     * activity is set up before it is returned.
     */
    private fun open(id: String): CustomerProductDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerProductDetailsActivity::class.java)
            .putExtra("var_id", id).putExtra("type", "list")
        return Robolectric.buildActivity(CustomerProductDetailsActivity::class.java, intent).setup().get()
    }
}
