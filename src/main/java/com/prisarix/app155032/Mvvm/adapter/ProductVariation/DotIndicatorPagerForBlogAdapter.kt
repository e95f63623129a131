/*
 * Binds a horizontal pager of blog banners in which each page shows a blog image, a plain-text
 * description and a formatted date, and opens that blog's details when the image is tapped. The
 * adapter takes four inputs: `arrData` (image URLs), `docName` (descriptions), `docDate` (dates)
 * and `listBlogs.value` (posts). It reads all four at the same position, so they must stay
 * parallel and be at least as long as `arrData`, which sets the item count. On a tap, the store's
 * post settings are read at that moment and pick one of two detail screens.
 */
package com.prisarix.app155032.Mvvm.adapter.ProductVariation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.getProgressDrawable
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The nullable lists are read with `?.get(position)`, but a missing entry turns into the text
 * "null" through `toString()` rather than being skipped.
 */
class DotIndicatorPagerForBlogAdapter(
    var listBlogs: DashboardResponseModel,
    var arrData: ArrayList<String>?,
    var docName: ArrayList<String>?,
    var docDate: ArrayList<String>?,
    var context: Context
) : RecyclerView.Adapter<DotIndicatorPagerForBlogAdapter.AppListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.new_infulate_blogbannerimage, parent, false)
        return AppListViewHolder(view)
    }

    /**
     * `arrData` must be non-null here, or the `!!` throws; its size alone decides how many pages
     * exist.
     */
    override fun getItemCount() = arrData!!.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {

        Glide.with(context)
            .load(arrData?.get(position).toString())
            .centerInside()
            .placeholder(R.drawable.defaultimage)
            .error(R.drawable.defaultimage)
            .into(holder.card_view)
        holder.bind(arrData?.get(position).toString(), context)

        // `Html.fromHtml` with a flags argument exists only from API 24 (N), so older devices take
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The trailing `toString()` drops every span, so any HTML in the description ends up
            // as unstyled text.
            holder.blog_desc.text = Html.fromHtml(docName?.get(position).toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        } else {
            holder.blog_desc.text = Html.fromHtml(docName?.get(position).toString()).toString()
        }

        // A timestamp with a `T` between its date and time parts becomes space-separated before
        // `Helper.ChangeDateToString` formats it.
        holder.date.text = Helper.ChangeDateToString(docDate?.get(position).toString()!!.replace("T", " "))

        // The listener captures the bound `position`, so a tap opens the `listBlogs.value` entry
        // at the same index as the image shown.
        holder.card_view!!.setOnClickListener {

            // The store setting decides whether the post opens in a web view or in the native details screen
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1) {

                // Any failure while building the intent (a null field hit by `!!`, an index past
                // the end of `listBlogs.value`) is printed, and the tap then does nothing.
                try {
                    val blogIntent = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                    val inputParams2 = Bundle()
                    // Only the post link is sent to the web-view screen, inside a nested Bundle
                    // under the key "extra".
                    inputParams2.putString("link", listBlogs.value!![position].link.toString())
                    blogIntent.putExtra("extra", inputParams2)
                    // `FLAG_ACTIVITY_NEW_TASK` lets the start succeed when `context` is not an
                    // Activity.
                    blogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context, blogIntent, inputParams2)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }



            } else {
                try {
                    val blogIntent = Intent(context, CustomerBlogDetailsActivity::class.java)
                    val inputParams2 = Bundle()
                    // The native screen gets the link, id, rendered content, rendered title and
                    // category value as strings, plus a fixed type of "Blog".
                    inputParams2.putString("blogs", listBlogs.value!![position].link.toString())
                    inputParams2.putString("_blogId", listBlogs.value!![position].id.toString())
                    inputParams2.putString("type", "Blog")
                    inputParams2.putString("body", listBlogs.value!![position].content!!.rendered.toString())
                    inputParams2.putString("slug", listBlogs.value!![position].title!!.rendered.toString())
                    inputParams2.putString("categoryId", listBlogs.value!![position].blog_categories.toString())
                    // With "Image_src" set to "1", featured_image_src is sent. Otherwise the large
                    // blog image, or the featured one when there is none.
                    if (NewSharedPreference.getInstance().getString("Image_src") == "1") {
                        inputParams2.putString("image", listBlogs.value!![position].featured_image_src.toString())
                    } else {
                        inputParams2.putString("image", (listBlogs.value!![position].blog_images?.large ?: listBlogs.value!![position].featured_image_src).toString())
                    }
                    // Unlike the banner label, the date is passed raw without the `T` replacement
                    // or any formatting.
                    inputParams2.putString("date", listBlogs.value!![position].date)

                    blogIntent.putExtra("extra", inputParams2)
                    blogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context, blogIntent, inputParams2)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }



    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var card_view = view.findViewById<ImageView>(R.id.card_view)
        var blog_desc = view.findViewById<TextView>(R.id.blog_desc)
        var date = view.findViewById<TextView>(R.id.date)
        var progressdrawable: CircularProgressDrawable

        init {
            this.progressdrawable = view.context.getProgressDrawable()
        }

        fun bind(s: String, context: Context) {

        }
    }

    fun updateAppList(newAppList: DashboardResponseModel) {
    }
}
