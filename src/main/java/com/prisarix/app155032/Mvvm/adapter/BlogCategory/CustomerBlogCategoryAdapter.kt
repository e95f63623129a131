package com.prisarix.app155032.Mvvm.adapter.BlogCategory

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.presenter.CategoryClickMethod
import com.prisarix.app155032.R

/**
 * Top-level blog categories. A tap reports the term id and name; type is 1 for a category with
 * children (it opens the next level) and 0 for one without (it opens its posts).
 */
class CustomerBlogCategoryAdapter(
    var listCategories: ArrayList<CustomerCategoryResponseModel>,
    var context: Context,
    var categoryClickMethod: CategoryClickMethod
) :
    RecyclerView.Adapter<CustomerBlogCategoryAdapter.AppListViewHolder>() {

    fun updateAppList(newAppList: List<CustomerCategoryResponseModel>) {
        val start = listCategories.size
        listCategories.addAll(newAppList)
        notifyItemRangeInserted(start, newAppList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_category_item, parent, false)
        )
    }

    override fun getItemCount(): Int = listCategories.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val category = listCategories[position]
        val type = if (category.children.isNullOrEmpty()) 0 else 1
        holder._categoryName.text =
            Html.fromHtml(category.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
        holder._categoryArrow.visibility = if (type == 1) View.VISIBLE else View.GONE
        holder._relativeCategory.setOnClickListener {
            categoryClickMethod._categoryClickMethod(
                category.term_id!!,
                category.name.toString(),
                type,
                holder.bindingAdapterPosition
            )
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _categoryName: TextView = view.findViewById(R.id._categoryName)
        var _categoryArrow: ImageView = view.findViewById(R.id._categoryArrow)
        var _relativeCategory: RelativeLayout = view.findViewById(R.id._relativeCategory)
    }
}
