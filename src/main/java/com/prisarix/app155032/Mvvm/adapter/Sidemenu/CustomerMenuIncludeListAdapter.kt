/*
 * Shows side-menu include entries, each carrying a rendered title, content, link, date and id, as
 * rows in a RecyclerView. Each row is inflated from the shared menu-item layout. bind tints the
 * label and arrow with the selected store's header secondary color, shows the title as HTML and
 * hides the side line and arrow. Tapping a row forwards the entry's link, title, content, date and
 * id, in that order, to the MenuClickIncludeInterface given at construction. updateAppList appends
 * to the same ArrayList the caller passed in.
 */
package com.prisarix.app155032.Mvvm.adapter.Sidemenu

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.prisarix.app155032.Mvvm.presenter.MenuClickIncludeInterface
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.getProgressDrawable
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerMenuIncludeListAdapter(
    var listCities: ArrayList<CustomerSideMenuIncludeRespnse>,
    var context: Context,
    val menuClickIncludeInterface: MenuClickIncludeInterface
) :
    RecyclerView.Adapter<CustomerMenuIncludeListAdapter.AppListViewHolder>() {


    var customerMenuSecondListAdapter: CustomerMenuSecondListAdapter? = null
    var stringStatus: String? = "2"
    var statusPosition: String? = "0"
    /**
     * Adds after the existing entries without replacing or deduplicating them.
     */
    fun updateAppList(newAppList: List<CustomerSideMenuIncludeRespnse>) {
        listCities.addAll(newAppList)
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
        var _recyclerMenu =view.findViewById<RecyclerView>(R.id._recyclerMenu)
        var ll_sideline =view.findViewById<LinearLayout>(R.id.ll_sideline)
        var mainLay =view.findViewById<RelativeLayout>(R.id.mainLay)
        var _dataItemArrow =view.findViewById<ImageView>(R.id._dataItemArrow)
        var _portalappName =view.findViewById<TextView>(R.id._portalappName)
        var progressdrawable = view.context.getProgressDrawable()
        fun bind(portalAppModel: CustomerSideMenuIncludeRespnse) {
            // Reads the theme color on each bind. The call throws if the selected store, its theme
            // or its base_style is null, or if the verified color string cannot be parsed.
            dataItemName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_secondary_color)))
            // The arrow gets the same color filter as the label, so its tint matches the text
            // whenever the arrow is shown.
            _dataItemArrow!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_secondary_color)))
            // A null title throws here during binding. The rendered title HTML becomes formatted
            // text for the label.
            dataItemName.text = Html.fromHtml(portalAppModel.title!!.rendered.toString())
            ll_sideline.visibility = View.GONE
            _dataItemArrow.visibility = View.GONE



        }
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(listCities[position])
        // Arguments are read from listCities when the row is tapped, not when it is bound. A null
        // title or rendered title throws at tap time, and the order must match the parameters of
        // menuClickInclude.
        holder.mainLay.setOnClickListener {
            menuClickIncludeInterface.menuClickInclude(
                listCities[position].link,
                listCities[position].title!!.rendered!!,
                listCities[position].content.rendered,
                listCities[position].date,
                listCities[position].id
            )
        }
    }
}
