/*
 * A RecyclerView adapter shows dashboard blog entries as rows with an image, a decoded title and a
 * formatted date, and opens a detail screen when a row's image is tapped. The entries live in
 * listCities, which updateAppList appends to and which getItemCount and onBindViewHolder read by
 * position. Each holder's bind fills its views and sets a click listener that first reports the
 * tap through BlogClickInterface, then starts one of two detail activities chosen by a store
 * setting in NewSharedPreference. Errors from image loading, binding and activity start are
 * caught, so a bad entry leaves its row partly filled instead of stopping the list.
 */
package com.prisarix.app155032.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.presenter.BlogClickInterface
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.getProgressDrawable
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class DashBoardNewBLogListAdapter(
    var listCities: ArrayList<DashboardResponseModel.Values>,
    var context: Context,
    var adapterClick: BlogClickInterface
) :
    RecyclerView.Adapter<DashBoardNewBLogListAdapter.AppListViewHolder>() {

    lateinit var settingResponse: List<SettingResponse>
    var dashBoardAllPagesDataAdapter: DashBoardNewBLogListAdapter? = null
    var pageTitle: String? = null

    /**
     * Appends to the existing list without notifying the adapter, so the caller must trigger a
     * refresh before new rows appear.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        listCities.addAll(newAppList)
    }

    /**
     * Inflates the item views
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_infulate_dashboard_new_blog, parent, false)
        return AppListViewHolder(view)
    }

    /**
     * Binds each blog in the ArrayList to a view
     */
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // Any failure in bind is caught so one item cannot crash the list.
        // The row keeps whatever was set before the failure.
        try {
            // The item is read by position from listCities, so the list must not shrink between
            // getItemCount and this call.
            holder.bind(listCities[position], context, adapterClick)
        } catch (e: Exception) {

        }
    }

    /**
     * Gets the number of blogs in the list
     */
    override fun getItemCount(): Int {
        return listCities.size
    }

    /**
     * Initializes the views in each item of the RecyclerView
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _blogName = view.findViewById<TextView>(R.id._blogName)
        var _blogImage = view.findViewById<ImageView>(R.id._blogImage)
        var _blogDate = view.findViewById<TextView>(R.id._blogDate)

        var _rvRecentBlog: RelativeLayout? = view.findViewById(R.id._rvRecentBlog)
        var progressdrawable = view.context.getProgressDrawable()

        fun bind(
            portaldashboardModel: DashboardResponseModel.Values?,
            context: Context,
            adapterClick: BlogClickInterface
        ) {
            try {
                // Without a featured image, the medium blog image is shown.
                if (!portaldashboardModel!!.featured_image_src.isNullOrEmpty()) {
                    _blogImage.loadImage(portaldashboardModel.featured_image_src.toString())
                } else if (portaldashboardModel.blog_images != null && portaldashboardModel.blog_images!!.medium != "" && portaldashboardModel.blog_images!!.medium != null) {
                    _blogImage.loadImage(portaldashboardModel.blog_images!!.medium.toString())
                }
            } catch (e: Exception) {

            }

            // Decodes HTML entities and tags in the rendered title, so "&amp;" becomes "&";
            // toString drops any styling. A null title gives empty text.
            _blogName.text = Html.fromHtml(
                portaldashboardModel!!.title?.rendered.orEmpty(),
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
            // Replaces the "T" between the date part and the time part with a space before Helper
            // formats it. A null date is passed as an empty string.
            _blogDate.text = Helper.ChangeDateToString(
                (portaldashboardModel.date ?: "")
                    .replace(
                        "T", " ",
                        ignoreCase = false
                    )
            )



            // Only the image is clickable. The tap is reported to adapterClick before any
            // navigation starts.
            _blogImage.setOnClickListener {
                adapterClick.adapterClickBlog(
                    "blog",
                    portaldashboardModel.id.toString(),
                    portaldashboardModel.title?.rendered.orEmpty()
                )
                // The web-view screen is chosen only when enable_web_view_interface_bool equals 1.
                // The !! chain needs the selected store and its settings to be loaded, and it sits
                // outside any try block.
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool ?: null == 1) {
                    try {
                        // The web-view screen receives only the blog link. FLAG_ACTIVITY_NEW_TASK
                        // lets the start work from a context that is not an activity.
                        val i = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                        val extras = Bundle()
                        extras.putString("link", portaldashboardModel.link.toString())
                        i.putExtra("extra", extras)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        ContextCompat.startActivity(context, i, extras)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // The native detail screen gets the link, the id, the type "Blog", the
                        // body, the title under "slug", the categories as text, the image and the
                        // date, all in the "extra" bundle.
                        val i = Intent(context, CustomerBlogDetailsActivity::class.java)
                        val extras = Bundle()
                        extras.putString(
                            "blogs",
                            portaldashboardModel.link
                        )
                        extras.putString(
                            "_blogId",
                            portaldashboardModel.id
                        )
                        extras.putString("type", "Blog")
                        // A null content makes !! throw here; the catch below prints it and no
                        // screen opens.
                        extras.putString("body", portaldashboardModel.content!!.rendered.toString())
                        extras.putString("slug", portaldashboardModel.title?.rendered)
                        extras.putString(
                            "categoryId",
                            portaldashboardModel.blog_categories.toString()
                        )
                        // When the "Image_src" preference is "1", the featured image is passed.
                        // Otherwise the large blog image, or the featured one when there is none.
                        if (NewSharedPreference.getInstance().getString("Image_src")
                                ?.equals("1") == true
                        ) {
                            extras.putString(
                                "image", portaldashboardModel.featured_image_src
                                    .toString()
                            )
                        } else {
                            // Uses the large image when it is non-null, else the featured one; if
                            // both are null, toString stores the text "null".
                            extras.putString("image", (portaldashboardModel.blog_images?.large ?: portaldashboardModel.featured_image_src).toString())
                        }
                        extras.putString("date", portaldashboardModel.date)
                        i.putExtra("extra", extras)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        ContextCompat.startActivity(context, i, extras)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
