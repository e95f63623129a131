package com.prisarix.app155032.Mvvm.views.activity.FilterAndSort

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.presenter.SortClick
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Sort choice for the product list. The chosen key goes to the "shortingValue" preference, which
 * the list reads, maps to order and orderby, and clears on its next resume.
 */
class CustomerSortActivity : AppCompatActivity(), SortClick {
    private var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_sort)
        setUiColor()

        findViewById<TextView>(R.id._tootlbarHeading).text = getString(R.string.product_sort_heading)
        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }

        // Keys as the list maps them: "price" ascending, "price-desc" price descending, the
        // others by that key descending.
        findViewById<TextView>(R.id.sortPopularity).setOnClickListener { sortClick("popularity") }
        findViewById<TextView>(R.id.sortRating).setOnClickListener { sortClick("rating") }
        findViewById<TextView>(R.id.sortDate).setOnClickListener { sortClick("date") }
        findViewById<TextView>(R.id.sortPrice).setOnClickListener { sortClick("price") }
        findViewById<TextView>(R.id.sortPriceDesc).setOnClickListener { sortClick("price-desc") }
    }

    override fun sortClick(id: String) {
        NewSharedPreference.getInstance().putString("shortingValue", id)
        finish()
    }

    private fun setUiColor() {
        // The !! calls throw if no store is selected or it has no theme.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        Helper.setToolbarColors(window.decorView)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }
}
