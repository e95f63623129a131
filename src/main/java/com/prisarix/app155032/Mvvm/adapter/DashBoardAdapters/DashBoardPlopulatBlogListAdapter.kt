/*
 * Displays a list of blog rows, each showing only its title converted from HTML to plain text.
 * updateAppList only ever appends rows, and binding reads each row by its position in listCities.
 * The adapter can also hold a reference to a second instance of its own type through a getter and
 * setter pair, and it never binds or displays that instance itself.
 */
package com.prisarix.app155032.Mvvm.adapter.DashBoardAdapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.presenter.PageClickInterface
import com.prisarix.app155032.R

/**
 * Lists DashboardResponseModel.Values rows by title. A tapped row is handed to pageClick with
 * value_ and the row's id and title.
 */
class DashBoardPlopulatBlogListAdapter(
    var listCities: ArrayList<DashboardResponseModel.Values>,
    var context: Context, var value_: String, var pageClick: PageClickInterface
) :
    RecyclerView.Adapter<DashBoardPlopulatBlogListAdapter.AppListViewHolder>() {

    /**
     * Set and read only through the accessor pair below.
     */
    private var dashBoardAllPagesDataAdapter: DashBoardPlopulatBlogListAdapter? = null
    var pageTitle: String? = null
    lateinit var settingResponse: List<SettingResponse>
    var clickMore :String = ""


    /**
     * Appends without clearing, so passing the same rows twice shows them twice. No notify method
     * is called here, so the caller must trigger the refresh.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        listCities.addAll(newAppList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_popular_blog_list,
                parent, false)
        )
    }

    override fun getItemCount(): Int = listCities.size

    /**
     * The click listener is replaced on every bind, so a recycled view reports the row it
     * currently shows rather than the one it first held.
     */
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {

        holder.bind(listCities[position],context)
        holder.itemView.setOnClickListener {
            // With a null title, the safe call gives null, and toString turns that into the text
            // "null" passed as the third argument.
            pageClick.adapterClick(value_, listCities[position].id.toString(), listCities[position].title?.rendered.toString())
        }



    }

    fun getDashBoardAllPagesDataAdapter(): DashBoardPlopulatBlogListAdapter? {
        return dashBoardAllPagesDataAdapter
    }

    fun setDashBoardAllPagesDataAdapter(dashBoardAllPagesDataAdapter: DashBoardPlopulatBlogListAdapter?) {
        this.dashBoardAllPagesDataAdapter = dashBoardAllPagesDataAdapter
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

          var _textPageTitleName: TextView = view.findViewById(R.id._textPageTitleName)
        var _linear1: LinearLayout = view.findViewById(R.id._linear1)
        var _linearPages: LinearLayout = view.findViewById(R.id._linearPages)
        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        fun bind(portaldashboardModel: DashboardResponseModel.Values?, context: Context) {
            // A null row, title or rendered value throws here. Markup is dropped and entities are
            // decoded, so "Tips &amp; <b>Tricks</b>" becomes "Tips & Tricks".
            _textPageTitleName.text = Html.fromHtml(portaldashboardModel!!.title!!.rendered.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
           }

    }
}
