/*
 * Renders each dashboard blog section as a card with a heading, colours taken from the section's
 * style, and a horizontal inner list built from the section's value rows. Every bind creates a
 * fresh DashBoardNewBLogListAdapter, passes it the shared adapterClick, and fills it with that
 * section's rows, so taps on single blogs go through adapterClick. The arrow on the card opens
 * CustomerBlogListActivity for the whole section. Shared-preference flags are written just before
 * that launch.
 */
package com.prisarix.app155032.Mvvm.adapter.DashBoardAdapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.presenter.BlogClickInterface
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class DashBoardNewBlogAdapter(
    var listCities: ArrayList<DashboardResponseModel>,
    var context: Context,
    var adapterClick: BlogClickInterface
) :
    RecyclerView.Adapter<DashBoardNewBlogAdapter.AppListViewHolder>() {

    /**
     * Holds the inner adapter from the most recent bind only; each bind replaces it.
     */
    var dashBoardNewBLogListAdapter: DashBoardNewBLogListAdapter? = null
    var pageTitle: String? = null
    lateinit var settingResponse: List<SettingResponse>


    /**
     * Drops every section held and keeps exactly one, so listCities[0] in the log line always
     * exists. No notify method is called here, so the list on screen changes only after the caller
     * notifies or attaches the adapter again.
     */
    fun updateAppList(newAppList: DashboardResponseModel) {
        listCities.clear()
        listCities.addAll(listOf(newAppList))
        Log.e("LabeBlogs", listCities[0].label.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_new_blog_adapter,
                parent, false)
        )
    }

    override fun getItemCount(): Int = listCities.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {

        // value and style must be non-null for every section, or binding throws. A section whose
        // value list is empty gets its container hidden; a rebound holder shows it again.
        if (listCities[position].value!!.size != 0) {
            holder._relativeSectionCategory.visibility = View.VISIBLE
        } else {
            holder._relativeSectionCategory.visibility = View.GONE
        }

        // If a style colour is null or Color.parseColor rejects the string, the exception is
        // swallowed and the arrow's background and icon tint stay as they were. The heading and
        // background colours below sit outside this try, so a bad value there throws.
        try {

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.cornerRadius = 10f
            drawable.setColor(Color.parseColor(listCities[position].style!!.section_button_color.toString()))
            holder._relativeArraow.background = drawable
            holder._viewAllIconN.drawable.setTint(
                Color.parseColor(
                    listCities[position].style!!.section_button_text_color.toString()
                )
            )

        } catch (e: java.lang.Exception) {
        }

        holder._textCategoryHeading.text = listCities[position].label.toString()
        // Heading and background colours pass through Helper.colorcodeverify before parsing,
        // unlike the two arrow colours above.
        holder._textCategoryHeading.setTextColor(Color.parseColor(Helper.colorcodeverify(
            listCities[position].style!!.section_heading_color.toString())))

        holder._relativeSectionCategory.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(listCities[position].style!!.section_bg_color.toString())))


        // The inner adapter is created anew on every bind, so nothing from an earlier bind of this
        // holder carries over.
        dashBoardNewBLogListAdapter =
            DashBoardNewBLogListAdapter(
                arrayListOf(),
                context,adapterClick

            )

        holder.pagesdata.layoutManager = LinearLayoutManager(holder.pagesdata.context)
        // This horizontal, non-reversed manager replaces the one set just above and is the one the
        // inner list uses.
        holder.pagesdata.layoutManager =
            LinearLayoutManager(
                holder.pagesdata.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )




        holder.pagesdata.isNestedScrollingEnabled = true
        holder.pagesdata.adapter = dashBoardNewBLogListAdapter
        // Feeds the section's own value rows to the fresh inner adapter; value was already assumed
        // non-null by the visibility check.
        dashBoardNewBLogListAdapter!!.updateAppList(listCities[position].value!!)

        // The position is fixed at bind time, but the label and item_type are read only when the
        // arrow is tapped. The two preference strings are written before the activity starts.
        holder._relativeArraow.setOnClickListener {
            NewSharedPreference.getInstance().putString("Image_src","0")
            val intent = Intent(context, CustomerBlogListActivity::class.java)
            NewSharedPreference.getInstance().putString("_blogClickOnDashBoard", "_newBlog")
            val bundle = Bundle()
            bundle.putString(Constants.SECTION_NAME_LABEL,listCities[position].label.toString())
            // Exact match only: an item_type of "blogs", or a null one (which toString turns into
            // "null"), sends STICKY as false.
            if(listCities[position].item_type.toString()=="sticky_blogs"){
                bundle.putBoolean(Constants.STICKY,true)

            }
            else{
                bundle.putBoolean(Constants.STICKY,false)
            }
            // The label and the sticky flag travel as one nested bundle under the key "blogs", not
            // as separate extras.
            intent.putExtra("blogs",bundle)
            context.startActivity(intent)
        }

        holder.bind(listCities[position],context)


    }

    /**
     * Looks up each child view once, when the holder is created, and reuses it on every rebind.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var _textCategoryHeading: TextView = view.findViewById(R.id._textCategoryHeading)
        var _relativeArraow: RelativeLayout = view.findViewById(R.id._relativeArraow)
        var _relativeSectionCategory: RelativeLayout = view.findViewById(R.id._relativeSectionCategory)
        var _viewAllIconN: ImageView = view.findViewById(R.id._viewAllIconN)


        /**
         * Has an empty body, so all view setup happens in onBindViewHolder.
         */
        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        fun bind(portaldashboardModel: DashboardResponseModel, context: Context) {


        }
    }
}
