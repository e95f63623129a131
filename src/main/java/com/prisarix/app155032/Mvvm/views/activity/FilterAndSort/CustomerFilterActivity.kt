/*
 * Lets the shopper pick attribute terms for the product list and hands the result back through
 * preferences. onCreate restores the kept ticks, wires Clear and Apply, then asks FilterViewModel
 * for the attributes, and each answer redraws the boxes through showAttributes. Every tick change
 * rewrites FILTER_ARRAY at once, so the choices outlive the screen even without Apply. Only Apply
 * turns them into a query, through filterQuery.
 */
package com.prisarix.app155032.Mvvm.views.activity.FilterAndSort

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.prisarix.app155032.Mvvm.model.CustomerExtraData
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import com.google.gson.Gson

/**
 * Attribute filter for the product list: the store's attributes, each with its terms as check
 * boxes. The store filters by one attribute at a time (attribute, attribute_term), so ticking a
 * term of another attribute unticks the others. The ticked terms are kept under
 * Constants.FILTER_ARRAY as "slug:termId" entries; applying writes the query part to
 * Constants.FILTERSELECTED, which the list splices into its query on resume and then clears,
 * with the kept choices, through removeFilterArray.
 */
class CustomerFilterActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null
    private lateinit var viewModel: FilterViewModel
    /**
     * Empty until the view model answers; pressing Apply before then writes "" to FILTERSELECTED.
     */
    var attributes: List<CustomerExtraData> = ArrayList()
    /**
     * Entries are "slug:termId"; after any tick they all share one slug.
     */
    var selectedTerms = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_filter)
        setUiColor()

        findViewById<TextView>(R.id._tootlbarHeading).text = getString(R.string.product_filter)
        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }

        try {
            // With nothing kept, or with text that is not a JSON string array, the parse fails or
            // yields null, and the caught exception leaves the list empty.
            selectedTerms = ArrayList(
                Gson().fromJson(NewSharedPreference.getInstance().getString(Constants.FILTER_ARRAY), Array<String>::class.java).toList()
            )
        } catch (e: Exception) {
            // Nothing kept yet.
        }

        findViewById<Button>(R.id.filterClear).setOnClickListener {
            selectedTerms.clear()
            // removeFilterArray also drops FILTERSELECTED, so a query applied earlier is gone even
            // if the screen is then left without Apply.
            NewSharedPreference.getInstance().removeFilterArray()
            showAttributes()
        }
        findViewById<Button>(R.id.filterApply).setOnClickListener {
            // With nothing ticked this writes "", adding no filter to the list's query.
            NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED, filterQuery(attributes, selectedTerms))
            finish()
        }

        viewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        viewModel.attributesResponseModel.observe(this, {
            findViewById<ProgressBar>(R.id.filterProgress).visibility = View.GONE
            attributes = it
            showAttributes()
        })
        viewModel.defaultLoadError.observe(this, {
            findViewById<ProgressBar>(R.id.filterProgress).visibility = View.GONE
        })
        viewModel.fetchAttributes()
    }

    /**
     * One heading per attribute with terms, then a check box per term.
     */
    private fun showAttributes() {
        val container = findViewById<LinearLayout>(R.id.filterContainer)
        // The container is emptied first, so each redraw shows every box once.
        container.removeAllViews()
        for (attribute in attributes) {
            if (attribute.terms.isNullOrEmpty()) continue
            val heading = layoutInflater.inflate(R.layout.infulate_filter_attribute, container, false) as TextView
            heading.text = attribute.name
            container.addView(heading)
            for (term in attribute.terms!!) {
                val key = attribute.slug + ":" + term.id
                val checkBox = layoutInflater.inflate(R.layout.infulate_filter_term, container, false) as CheckBox
                checkBox.text = term.name
                // Set before the listener is attached, so restoring a tick does not run the
                // listener or rewrite the preference.
                checkBox.isChecked = selectedTerms.contains(key)
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Example: with ["pa_color:31"] kept, ticking pa_size term 5 finds another
                        // attribute, removes pa_color:31 and adds pa_size:5. The posted redraw
                        // then shows the pa_color box unticked, after this callback has returned.
                        val otherAttribute = selectedTerms.any { !it.startsWith(attribute.slug + ":") }
                        selectedTerms.removeAll { !it.startsWith(attribute.slug + ":") }
                        // The check keeps a key from being listed twice.
                        if (!selectedTerms.contains(key)) selectedTerms.add(key)
                        if (otherAttribute) container.post { showAttributes() }
                    } else {
                        selectedTerms.remove(key)
                    }
                    NewSharedPreference.getInstance().putString(Constants.FILTER_ARRAY, Gson().toJson(selectedTerms))
                }
                container.addView(checkBox)
            }
        }
    }

    /**
     * The query part for the ticked terms with its own leading "&", as
     * "&attribute=pa_color&attribute_term=31,32"; "" when nothing is ticked.
     */
    private fun filterQuery(attributes: List<CustomerExtraData>, selectedTerms: List<String>): String {
        // Attributes are tried in their loaded order, and the first with a ticked term wins; term
        // ids follow that attribute's term order, not the order of ticking.
        for (attribute in attributes) {
            val termIds = attribute.terms.orEmpty()
                .filter { selectedTerms.contains(attribute.slug + ":" + it.id) }
                .map { it.id }
            if (termIds.isNotEmpty()) {
                return "&attribute=" + attribute.slug + "&attribute_term=" + termIds.joinToString(",")
            }
        }
        return ""
    }

    private fun setUiColor() {
        // A selected store with a theme must be saved before this opens, or the !! calls throw.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        Helper.setToolbarColors(window.decorView)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }
}
