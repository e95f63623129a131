package com.prisarix.app155032.Mvvm.adapter.ProductCategory

import android.content.Context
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
import com.prisarix.app155032.Utils.Helper

/**
 * The children of one category (second level). A tap reports the child's term id and name to
 * _categoryClickMethod; type is 1 when the child has children of its own, else 0.
 */
class CustomeProductListSecondFirstAdapter(
    var listCities: ArrayList<CustomerCategoryResponseModel.Childrens>,
    var context: Context,
    var categoryClickMethod: CategoryClickMethod
) :
    RecyclerView.Adapter<CustomeProductListSecondFirstAdapter.AppListViewHolder>() {

    /**
     * Appends after the rows already held.
     */
    fun updateAppList(newAppList: List<CustomerCategoryResponseModel.Childrens>) {
        val start = listCities.size
        listCities.addAll(newAppList)
        notifyItemRangeInserted(start, newAppList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_category_item, parent, false)
        )
    }

    override fun getItemCount(): Int = listCities.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val category = listCities[position]
        val type = if (category.children.isNullOrEmpty()) 0 else 1
        holder._categoryName.text =
            Helper.stripHtml(category.name.toString())
        // The host opens the tapped category's posts whatever its type, so no arrow is shown.
        holder._categoryArrow.visibility = View.GONE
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
