/*
 * Shows the top level of the side-menu category tree, where each row can hold a nested
 * RecyclerView for the next level. bind colours a row from the selected store's theme and resets
 * it to collapsed. When the category has children, bind also attaches a
 * CustomerMenuSecondListAdapter to that row. A row's expanded state lives only in the nested
 * list's visibility, so any rebind collapses it.
 */
package com.prisarix.app155032.Mvvm.adapter.Sidemenu

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.prisarix.app155032.Mvvm.presenter.MenuClickICategoryInterface
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Adapter for the first level of the custom side-menu categories. A tap on a name reports its
 * name and term_id to menuClickInterface; the arrow of a category with children shows or hides
 * them, listed by CustomerMenuSecondListAdapter.
 */
class CustomerMenuCategoryListAdapter(
    var listCities: ArrayList<CustomerSideMenuCategoryRespnse>,
    var context: Context,
    val menuClickInterface: MenuClickICategoryInterface
) :
    RecyclerView.Adapter<CustomerMenuCategoryListAdapter.AppListViewHolder>() {

    fun updateAppList(newAppList: List<CustomerSideMenuCategoryRespnse>) {
        // Appends to the rows already held, like the other side-menu adapters.
        listCities.addAll(newAppList)
        // This rebinds every visible row, so rows the user had expanded are collapsed again by
        // bind.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_menuitem, parent, false)
        )
    }

    override fun getItemCount(): Int = listCities.size

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dataItemName = view.findViewById<TextView>(R.id._menuItemName)
        var _recyclerMenu = view.findViewById<RecyclerView>(R.id._recyclerMenu)
        var ll_sideline = view.findViewById<LinearLayout>(R.id.ll_sideline)
        var mainLay = view.findViewById<RelativeLayout>(R.id.mainLay)
        var _dataItemArrow = view.findViewById<ImageView>(R.id._dataItemArrow)

        fun bind(portalAppModel: CustomerSideMenuCategoryRespnse, context: Context, menuClickInterface: MenuClickICategoryInterface) {
            // Needs a selected store whose theme and base_style are set; the checked colour code
            // is parsed once and used for both the text and the arrow.
            val secondaryColor = Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_secondary_color))
            dataItemName.setTextColor(secondaryColor)
            _dataItemArrow.setColorFilter(secondaryColor)
            dataItemName.text = Helper.stripHtml(portalAppModel.name)
            ll_sideline.visibility = View.GONE
            // A recycled row starts collapsed.
            _recyclerMenu.visibility = View.GONE
            // Rotation 0 marks collapsed and 180 marks expanded; the toggle below keeps it in step
            // with the nested list's visibility.
            _dataItemArrow.rotation = 0f
            val children = portalAppModel.children
            // A null or empty children list gets no arrow, and clearing the adapter keeps a
            // recycled row from holding an earlier category's children.
            if (children.isNullOrEmpty()) {
                _dataItemArrow.visibility = View.GONE
                _recyclerMenu.adapter = null
            } else {
                _dataItemArrow.visibility = View.VISIBLE
                _recyclerMenu.layoutManager = LinearLayoutManager(context)
                _recyclerMenu.adapter =
                    CustomerMenuSecondListAdapter(ArrayList(children), context, menuClickInterface)
                _dataItemArrow.setOnClickListener {
                    // The current visibility is the state: GONE gives open = true, so the list
                    // shows and the arrow turns to 180; a second tap reverses both.
                    val open = _recyclerMenu.visibility != View.VISIBLE
                    _recyclerMenu.visibility = if (open) View.VISIBLE else View.GONE
                    _dataItemArrow.rotation = if (open) 180f else 0f
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(listCities[position], context, menuClickInterface)
        holder.mainLay.setOnClickListener {
            // The position is read from the holder when the tap happens, not taken from the bound
            // position, so it follows rows that moved since bind.
            val item = listCities[holder.adapterPosition]
            // A null name or term_id is sent as an empty string.
            menuClickInterface.menuClickCategoryInclude(
                item.name ?: "",
                item.term_id ?: ""
            )
        }
    }
}
