package com.prisarix.app155032.Mvvm.adapter.ProductList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.Mvvm.views.activity.CustomerProductWevView
import com.prisarix.app155032.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Products of the product list and search screens. viewStyle "list" gives a row with the image
 * beside the text; any other style gives a cell with the image on top (the two-column grid).
 */
class CustomerProductListAdapter(
    var listProduct: ArrayList<ProductResonseModel>,
    var context: Context,
    var viewStyle: String
) : RecyclerView.Adapter<CustomerProductListAdapter.AppListViewHolder>() {

    /**
     * Appends one page; null entries are dropped. The caller notifies the change. first is the
     * fragment's page flag and does not change how a page is added.
     */
    fun updateAppList(newAppList: List<ProductResonseModel?>, first: Int) {
        listProduct.addAll(newAppList.filterNotNull())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val layout = if (viewStyle == "list") R.layout.infulate_product_list_item else R.layout.infulate_product_grid_item
        return AppListViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount() = listProduct.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val product = listProduct[position]
        holder.bind(product, context)
        holder._rowProduct.setOnClickListener {
            // Same rule as the side menu: with the web-view interface on, the product's own page
            // opens instead of the native details.
            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool != 0) {
                val intent = Intent(context, CustomerProductWevView::class.java)
                val bundle = Bundle()
                bundle.putString("link", product.permalink)
                intent.putExtra("extra", bundle)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, CustomerProductDetailsActivity::class.java)
                intent.putExtra("var_id", product.id.toString())
                intent.putExtra("type", "list")
                context.startActivity(intent)
            }
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _rowProduct: LinearLayout = view.findViewById(R.id._rowProduct)
        var _productImage: ImageView = view.findViewById(R.id._productImage)
        var _productName: TextView = view.findViewById(R.id._productName)
        var _productPrice: TextView = view.findViewById(R.id._productPrice)

        fun bind(product: ProductResonseModel, context: Context) {
            // Names may carry HTML entities such as "&amp;".
            _productName.text = Helper.stripHtml(product.name)
            _productPrice.text = product.price.orEmpty()
            _productImage.loadImage(product.images?.firstOrNull()?.src)
        }
    }
}
