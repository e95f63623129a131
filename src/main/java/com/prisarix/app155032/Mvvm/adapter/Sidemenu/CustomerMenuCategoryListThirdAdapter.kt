/*
 * Shows third-level side-menu category children as a flat RecyclerView list, with each row
 * inflated from the shared menu-item layout. onBindViewHolder passes each Childrenss to the
 * holder's bind. bind indents the label, colors it from the selected store's theme, renders the
 * name as HTML and hides the side line and arrow, so these rows never expand. Tapping a row sends
 * that child's name and term_id to the MenuClickICategoryInterface given at construction. The
 * adapter works directly on the caller's ArrayList, and updateAppList grows it.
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

import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse.Children.Childrenss
import com.prisarix.app155032.Mvvm.presenter.MenuClickICategoryInterface
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.getProgressDrawable
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerMenuCategoryListThirdAdapter(
    var listCities: ArrayList<Childrenss>,
    var context: Context,
    val menuClickInterface: MenuClickICategoryInterface
) :
    RecyclerView.Adapter<CustomerMenuCategoryListThirdAdapter.AppListViewHolder>() {


    var customerMenuSecondListThirdAdapter: CustomerMenuCategoryListThirdAdapter? = null
    var stringStatus: String? = "2"
    var statusPosition: String? = "0"
    /**
     * Appends to the end instead of replacing the list, so entries passed twice show up twice.
     */
    fun updateAppList(newAppList: List<Childrenss>) {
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
        var _recyclerMenu = view.findViewById<RecyclerView>(R.id._recyclerMenu)
        var ll_sideline = view.findViewById<LinearLayout>(R.id.ll_sideline)
        var mainLay = view.findViewById<RelativeLayout>(R.id.mainLay)
        var _dataItemArrow = view.findViewById<ImageView>(R.id._dataItemArrow)
        var _portalappName = view.findViewById<TextView>(R.id._portalappName)
        var progressdrawable = view.context.getProgressDrawable()
        fun bind(portalAppModel: Childrenss) {

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Gives this level a 30-pixel left margin, in raw pixels rather than dp. Because a
            // fresh params object is built on each bind, any layout params the TextView had from
            // XML are replaced.
            params.setMargins(30, 0, 0, 0)
            dataItemName.setLayoutParams(params)
            // Reads the theme color again on every bind. The !! chain throws if no store is
            // selected or if its theme or base_style is null, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            dataItemName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_secondary_color)))
            // Parses the name as HTML, so entities such as &amp; show as their characters.
            dataItemName.text = Html.fromHtml(portalAppModel.name)
            ll_sideline.visibility = View.GONE
            _dataItemArrow.visibility = View.GONE



        }
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(listCities[position])
        // The lambda indexes listCities with the position given to this bind, so it reports
        // whichever item sits at that index when tapped.
        holder.mainLay.setOnClickListener {
            menuClickInterface.menuClickCategoryInclude(
                listCities[position].name,
                listCities[position].term_id
            )
        }
    }
}
