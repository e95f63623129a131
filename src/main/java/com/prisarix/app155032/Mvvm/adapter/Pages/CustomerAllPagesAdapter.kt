/*
 * Lists the store's pages, with titles stripped of HTML, and opens a tapped page in one of two
 * detail screens. updateAppList appends pages of results. On a tap, the page is looked up by its
 * current position, and openPage reads the store's CMS setting from NewSharedPreference again to
 * choose the screen. Because nothing is cached, a change to the setting applies to the next tap.
 */
package com.prisarix.app155032.Mvvm.adapter.Pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Rows of the store's pages. A tap opens the page as the side menu's pages do: in the web view when
 * the CMS setting is "1", otherwise natively with link, page_id, slug (the title), date and body.
 */
class CustomerAllPagesAdapter(
    var listPages: ArrayList<BlogListResponseModel>,
    var context: Context
) :
    RecyclerView.Adapter<CustomerAllPagesAdapter.AppListViewHolder>() {

    fun updateAppList(newAppList: List<BlogListResponseModel>) {
        // start is taken before adding. With 10 rows held and 5 new ones, positions 10 to 14 are
        // reported as inserted and the earlier rows are not bound again.
        val start = listPages.size
        listPages.addAll(newAppList)
        notifyItemRangeInserted(start, newAppList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_page_item, parent, false)
        )
    }

    override fun getItemCount(): Int = listPages.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder._textPageTitleName.text =
            Helper.stripHtml(listPages[position].title.rendered.toString())
        holder._relativePage.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so the page opened
            // follows the row's current place in the list.
            openPage(listPages[holder.bindingAdapterPosition])
        }
    }

    private fun openPage(page: BlogListResponseModel) {
        // The chain of !! needs a selected store whose theme, app settings and CMS settings are
        // all loaded. The flag is compared as the string "1", not as a number.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1") {
            // The web-view screen needs only the link. Both branches wrap their values in the same
            // "extra" bundle key.
            val intent = Intent(context, CustomerCustomPageDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("link", page.link)
            intent.putExtra("extra", bundle)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, CustomerPageDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("link", page.link)
            bundle.putString("page_id", page.id)
            // slug carries the rendered title as it is, still containing HTML, unlike the row's
            // stripped title.
            bundle.putString("slug", page.title.rendered)
            bundle.putString("date", page.date)
            bundle.putString("body", page.content?.rendered)
            intent.putExtra("extra", bundle)
            context.startActivity(intent)
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _textPageTitleName: TextView = view.findViewById(R.id._textPageTitleName)
        var _relativePage: RelativeLayout = view.findViewById(R.id._relativePage)
    }
}
