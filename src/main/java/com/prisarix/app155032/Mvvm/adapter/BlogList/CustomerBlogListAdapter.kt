package com.prisarix.app155032.Mvvm.adapter.BlogList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Rows of a blog list (and of the related posts under a post). A tap opens the post the way the
 * dashboard's blog rows do (openBlog).
 */
class CustomerBlogListAdapter(
    var listBlogs: ArrayList<BlogListResponseModel>,
    var context: Context
) :
    RecyclerView.Adapter<CustomerBlogListAdapter.AppListViewHolder>() {

    /**
     * Appends a page after the rows already shown.
     */
    fun updateAppList(newAppList: List<BlogListResponseModel>) {
        val start = listBlogs.size
        listBlogs.addAll(newAppList)
        notifyItemRangeInserted(start, newAppList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_blog_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int = listBlogs.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(listBlogs[position])
        holder._rvBlogItem.setOnClickListener {
            val blog = listBlogs[holder.bindingAdapterPosition]
            openBlog(
                context, blog.id, blog.link, blog.title.rendered.toString(), blog.content?.rendered,
                blog.categories.toString(), blog.date, blog.featured_image_src, blog.blog_images?.large
            )
        }
    }

    companion object {
        /**
         * Opens a post: in the web view when the store's post settings ask for it, otherwise in the
         * native details screen with the "extra" bundle. "Image_src" "1" (custom post types) sends
         * the featured image, otherwise the large blog image, or the featured one when the post
         * has no blog images.
         */
        fun openBlog(
            context: Context, id: String?, link: String?, title: String?, body: String?,
            categoryId: String, date: String?, featuredImage: String?, largeImage: String?
        ) {
            val intent: Intent
            val extras = Bundle()
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1) {
                intent = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                extras.putString("link", link.toString())
            } else {
                intent = Intent(context, CustomerBlogDetailsActivity::class.java)
                extras.putString("blogs", link)
                extras.putString("_blogId", id)
                extras.putString("type", "Blog")
                extras.putString("body", body)
                extras.putString("slug", title)
                extras.putString("categoryId", categoryId)
                if (NewSharedPreference.getInstance().getString("Image_src") == "1") {
                    extras.putString("image", featuredImage.toString())
                } else {
                    extras.putString("image", (largeImage ?: featuredImage).toString())
                }
                extras.putString("date", date)
            }
            intent.putExtra("extra", extras)
            context.startActivity(intent)
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _blogName: TextView = view.findViewById(R.id._blogName)
        var _blogImage: ImageView = view.findViewById(R.id._blogImage)
        var _blogDate: TextView = view.findViewById(R.id._blogDate)
        var _rvBlogItem: RelativeLayout = view.findViewById(R.id._rvBlogItem)

        fun bind(blog: BlogListResponseModel) {
            // The featured image first, the medium blog image when there is none.
            if (!blog.featured_image_src.isNullOrEmpty()) {
                _blogImage.loadImage(blog.featured_image_src.toString())
            } else if (!blog.blog_images?.medium.isNullOrEmpty()) {
                _blogImage.loadImage(blog.blog_images!!.medium.toString())
            }
            _blogName.text = Helper.stripHtml(blog.title.rendered.toString())
            _blogDate.text = Helper.ChangeDateToString((blog.date ?: "").replace("T", " "))
        }
    }
}
