/*
 * Shows one product and lets the user review it or add it to the cart. onCreate styles the screen
 * from the selected store's theme and wires the buttons. It then starts two independent requests,
 * one for the details and one for the first page of reviews. Each LiveData result swaps the
 * matching views or the review adapter. The cart is a Room table read and written off the main
 * thread, and the toolbar badge shows its row count, refreshed on every resume and after each add.
 * A submitted review clears the form and reloads the first review page.
 */
package com.prisarix.app155032.Mvvm.views.activity.ProductDetails

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.ReviewsProduct.CustomerAllReviewDetails
import com.prisarix.app155032.Mvvm.adapter.ReviewsProduct.CustomerNewProductDetailsReview
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.Mvvm.viewmodel.ReviewSubmitViewModel
import com.prisarix.app155032.Mvvm.views.activity.Cart.CustomerCartActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.RoomDatabase.AppDataBase
import com.prisarix.app155032.RoomDatabase.CartTableEntity
import com.prisarix.app155032.Utils.Helper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One product (extras "var_id" = its id, "type" = where it was opened from): image, name, price,
 * description, its first reviews and, on request, all of them; the review form; and "add to cart",
 * which keeps the product as a row of the Room cart (a second add raises that row's quantity).
 */
class CustomerProductDetailsActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null
    /**
     * This comes from the "var_id" extra; a missing extra becomes the text "null".
     */
    var productId = ""
    /**
     * This stays null until the details arrive, and addToCart does nothing before then.
     */
    var product: ProductResonseModel? = null
    private lateinit var viewModel: ProductDetailsViewModel
    private lateinit var reviewSubmitViewModel: ReviewSubmitViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_product_details)
        productId = intent.getStringExtra("var_id").toString()
        // This runs before anything else is wired, and it throws if no store is selected.
        setUiColor()

        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }
        // The cart screen is opened with an "extra" bundle in which iv_back is "yes".
        findViewById<RelativeLayout>(R.id.relateCart).setOnClickListener {
            val intent = Intent(this, CustomerCartActivity::class.java)
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            intent.putExtra("extra", bundle)
            startActivity(intent)
        }
        // The layout manager is set once here; the observers below swap the adapter.
        findViewById<RecyclerView>(R.id._recyclerReviews).layoutManager = LinearLayoutManager(this)
        findViewById<Button>(R.id._buttonAddToCart).setOnClickListener { addToCart() }
        findViewById<Button>(R.id._buttonSubmitReview).setOnClickListener { submitReview() }
        // Tapping this link replaces the first-page adapter with the full review list.
        findViewById<TextView>(R.id._textAllReviews).setOnClickListener {
            viewModel.fetchAllReviews(productId)
        }

        // The click listeners above use viewModel only when tapped, which is after this
        // assignment.
        viewModel = ViewModelProvider(this).get(ProductDetailsViewModel::class.java)
        viewModel.productDetailsResponseModel.observe(this, { showProduct(it) })
        // On failure only the spinner is hidden, because the content view is made visible only in
        // showProduct.
        viewModel.defaultLoadError.observe(this, {
            findViewById<ProgressBar>(R.id._progressDetails).visibility = View.GONE
        })
        // Every first-page result builds a new adapter, and that adapter also replaces an
        // all-reviews list already on screen. The link shows at page size: 5 reviews shows it, 4
        // hides it.
        viewModel.productReviewsResponseModel.observe(this, {
            val adapter = CustomerNewProductDetailsReview(ArrayList(), this)
            adapter.updateAppList(it)
            findViewById<RecyclerView>(R.id._recyclerReviews).adapter = adapter
            findViewById<TextView>(R.id._textNoReviews).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // "All reviews" is offered once the first page is full.
            findViewById<TextView>(R.id._textAllReviews).visibility =
                if (it.size >= ProductDetailsViewModel.REVIEW_PAGE_SIZE.toInt()) View.VISIBLE else View.GONE
        })
        // The link is hidden once the full list, up to ALL_REVIEWS_SIZE, is shown.
        viewModel.allReviewsResponseModel.observe(this, {
            val adapter = CustomerAllReviewDetails(ArrayList(), this)
            adapter.updateAppList(it)
            findViewById<RecyclerView>(R.id._recyclerReviews).adapter = adapter
            findViewById<TextView>(R.id._textAllReviews).visibility = View.GONE
        })

        reviewSubmitViewModel = ViewModelProvider(this).get(ReviewSubmitViewModel::class.java)
        // The fallback text is used when the server sends no message. Only the review text and
        // rating are cleared; name and email stay for the next review.
        reviewSubmitViewModel.submitReviewResponse.observe(this, {
            Toast.makeText(this, it.message ?: getString(R.string.product_review_submitted), Toast.LENGTH_SHORT).show()
            findViewById<EditText>(R.id._editReviewText).setText("")
            findViewById<RatingBar>(R.id._ratingReviewSubmit).rating = 0f
            viewModel.fetchProductReviews(productId)
        })

        // The details request and the reviews request are not ordered, so either may land first.
        viewModel.fetchProductDetails(productId)
        viewModel.fetchProductReviews(productId)
    }

    override fun onResume() {
        super.onResume()
        // Counting on resume keeps the badge right after rows are removed on the cart screen.
        showCartCount()
    }

    private fun showProduct(product: ProductResonseModel) {
        this.product = product
        findViewById<ProgressBar>(R.id._progressDetails).visibility = View.GONE
        findViewById<NestedScrollView>(R.id._scrollProductDetails).visibility = View.VISIBLE
        // HTML tags are stripped from the name, while the description below is rendered as HTML.
        val name = Helper.stripHtml(product.name)
        findViewById<TextView>(R.id._tootlbarHeading).text = name
        findViewById<TextView>(R.id._productDetailsName).text = name
        findViewById<TextView>(R.id._productDetailsPrice).text = product.price.orEmpty()
        findViewById<TextView>(R.id._productDetailsDescription).text =
            Html.fromHtml(product.description.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        // The first image is loaded, or null when the product has no images.
        findViewById<ImageView>(R.id._productDetailsImage).loadImage(product.images?.firstOrNull()?.src)
    }

    private fun submitReview() {
        val name = findViewById<EditText>(R.id._editReviewName).text.toString().trim()
        val email = findViewById<EditText>(R.id._editReviewEmail).text.toString().trim()
        val review = findViewById<EditText>(R.id._editReviewText).text.toString().trim()
        // toInt truncates the rating: 3.5 stars sends 3, and 0.5 becomes 0 and is rejected below.
        val rating = findViewById<RatingBar>(R.id._ratingReviewSubmit).rating.toInt()
        if (name.isEmpty() || email.isEmpty() || review.isEmpty() || rating == 0) {
            Toast.makeText(this, getString(R.string.product_review_incomplete), Toast.LENGTH_SHORT).show()
            return
        }
        // The arguments are, in order: product id, rating as text, name, email and review.
        reviewSubmitViewModel.defaultData(productId, rating.toString(), name, email, review)
    }

    /**
     * Adds the shown product to the cart: a new row with quantity "1", or one more of the row
     * that already holds it.
     */
    private fun addToCart() {
        val product = this.product ?: return
        val db = AppDataBase.getAppDatabase(this)
        // The Room reads and writes run on the io scheduler and the result comes back on the main
        // thread.
        Observable.fromCallable {
            val rows = db.roomDao().products
            // Rows are matched by the product id as text.
            val existing = rows.firstOrNull { it.productID == product.id.toString() }
            if (existing != null) {
                // The stored quantity is text: "2" becomes 3, and a null or unparsable value
                // counts as 0, so it becomes 1.
                val quantity = (existing.productQuantity?.toIntOrNull() ?: 0) + 1
                // The existing row id is kept, so that row is rewritten with current product data
                // and the new quantity.
                db.roomDao().updateProduct(cartRow(product, existing.id, quantity.toString()))
            } else {
                db.roomDao().insertProduct(cartRow(product, null, "1"))
            }
            // The callable returns the number of rows, not the sum of quantities: two of one
            // product plus one of another gives 2.
            db.roomDao().products.size
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                showCartMarker(count)
                Toast.makeText(this, getString(R.string.product_added_to_cart), Toast.LENGTH_SHORT).show()
            }, { e -> e.printStackTrace() })
    }

    /**
     * The cart row for product; a null id lets the database give one.
     */
    private fun cartRow(product: ProductResonseModel, id: Int?, quantity: String): CartTableEntity {
        // Fields are passed by position, so this order must match CartTableEntity's constructor.
        // Empty strings fill the fields the product does not supply. Category ids are joined with
        // commas, for example ids 12 and 15 give "12,15".
        return CartTableEntity(
            id,
            product.id.toString(),
            "",
            product.name.orEmpty(),
            product.images?.firstOrNull()?.src.orEmpty(),
            product.price.orEmpty(),
            product.sale_price.orEmpty(),
            product.stock_quantity?.toString().orEmpty(),
            product.manage_stock?.toString().orEmpty(),
            product.sold_individually?.toString().orEmpty(),
            product.status.orEmpty(),
            product.on_sale?.toString().orEmpty(),
            quantity,
            product.categories?.mapNotNull { it.id }?.joinToString(",").orEmpty(),
            product.parent_id?.toString().orEmpty(),
            "",
            product.price.orEmpty(),
            "",
            product.stock_status.orEmpty(),
            product.virtual?.toString().orEmpty(),
            product.type.orEmpty(),
            "",
            product.regular_price.orEmpty(),
            product.average_rating.orEmpty(),
            ""
        )
    }

    private fun showCartCount() {
        val db = AppDataBase.getAppDatabase(this)
        Observable.fromCallable { db.roomDao().products.size }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count -> showCartMarker(count) }, { e -> e.printStackTrace() })
    }

    /**
     * The badge counts cart rows, as on the product list.
     */
    private fun showCartMarker(count: Int) {
        val marker = findViewById<TextView>(R.id.cartMarker)
        // A count of zero hides the badge instead of showing "0".
        if (count == 0) {
            marker.visibility = View.GONE
        } else {
            marker.visibility = View.VISIBLE
            marker.text = count.toString()
        }
    }

    private fun setUiColor() {
        // The !! calls throw if no store is selected or it has no theme.
        val store = NewSharedPreference.getInstance().selectedNewStore!!
        baseStyle = store.theme!!.base_style
        // Each !! in this chain throws if the theme has no app or product settings.
        val productSettings = store.theme!!.app_settings!!.product_settings!!
        findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        )
        findViewById<ImageView>(R.id._imageBack).drawable.setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
        findViewById<ImageView>(R.id.imageCartIcon).drawable.setTint(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
        findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color))
        )
        // The badge background is wrapped so it can be tinted with the theme colour.
        val marker = DrawableCompat.wrap(findViewById<TextView>(R.id.cartMarker).background)
        DrawableCompat.setTint(marker, Color.parseColor(Helper.colorcodeverify(productSettings.cart_badge_counter_bg_colour)))
        findViewById<TextView>(R.id.cartMarker).setTextColor(
            Color.parseColor(Helper.colorcodeverify(productSettings.cart_badge_counter_text_colour))
        )
        // The status bar colour only applies while system bar backgrounds are drawn and the
        // translucent status flag is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }
}
