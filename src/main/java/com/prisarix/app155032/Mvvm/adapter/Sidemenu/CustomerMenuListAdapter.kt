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

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.prisarix.app155032.Mvvm.presenter.MenuClickInterface
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Adapter for the entries of the store's default menus. A tap passes the entry's object, type,
 * url, object id, content, title and date to menuClickInterface, which picks the screen.
 */
class CustomerMenuListAdapter(
    var listCities: ArrayList<CustomerSideMenuRespnse>,
    var context: Context,
    val menuClickInterface: MenuClickInterface
) :
    RecyclerView.Adapter<CustomerMenuListAdapter.AppListViewHolder>() {

    fun updateAppList(newAppList: List<CustomerSideMenuRespnse>) {
        // Appends to the rows already held, like the other side-menu adapters.
        listCities.addAll(newAppList)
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
        var ll_sideline = view.findViewById<LinearLayout>(R.id.ll_sideline)
        var mainLay = view.findViewById<RelativeLayout>(R.id.mainLay)
        var _dataItemArrow = view.findViewById<ImageView>(R.id._dataItemArrow)

        fun bind(portalAppModel: CustomerSideMenuRespnse) {
            // Needs a selected store with a theme and base_style, as the other side-menu rows do.
            dataItemName.setTextColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_secondary_color)))
            // Menu titles may hold entities such as "&amp;", so they are shown as HTML.
            dataItemName.text = Helper.stripHtml(portalAppModel.title)
            // Default menu entries are listed flat: no children, so no arrow and no side line.
            ll_sideline.visibility = View.GONE
            _dataItemArrow.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(listCities[position])
        holder.mainLay.setOnClickListener {
            // Missing values are passed as "", since every parameter of menuClick is non-null.
            val item = listCities[holder.adapterPosition]
            menuClickInterface.menuClick(
                item.objects ?: "",
                item.type ?: "",
                item.url ?: "",
                item.object_id ?: "",
                item.post_content ?: "",
                item.title ?: "",
                item.date ?: ""
            )
        }
    }
}
