package com.prisarix.app155032.Mvvm.adapter.Cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.presenter.CustomerCartItemDeletePresenter
import com.prisarix.app155032.Mvvm.presenter.CustomerCartSetTotalFunction
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.R
import com.prisarix.app155032.RoomDatabase.CartTableEntity
import com.prisarix.app155032.Utils.Helper

/**
 * Rows of the cart. A row's cross reports the row id to customerCartItemDeletePresenter; every
 * new list reports its total to customerCartSetTotalFunction.
 */
class CustomerCartListAdapter(
    var listCart: ArrayList<CartTableEntity>,
    var context: Context,
    var customerCartItemDeletePresenter: CustomerCartItemDeletePresenter,
    var customerCartSetTotalFunction: CustomerCartSetTotalFunction
) : RecyclerView.Adapter<CustomerCartListAdapter.AppListViewHolder>() {

    /**
     * Replaces the rows with the cart as read from the database, and reports its total. No
     * reward is redeemed here, so the total after rewards is the rows' total.
     */
    fun updateAppList(newAppList: List<CartTableEntity>) {
        listCart.clear()
        listCart.addAll(newAppList)
        val total = cartTotal(listCart)
        customerCartSetTotalFunction.cartSetTotal(total, total)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder =
        AppListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.infulate_cart_item, parent, false))

    override fun getItemCount() = listCart.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val row = listCart[position]
        holder.bind(row, context)
        holder._cartRemoveRelate.setOnClickListener {
            customerCartItemDeletePresenter.CartItemDelete(row.id.toString())
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _cartImage: ImageView = view.findViewById(R.id._cartImage)
        var _cartName: TextView = view.findViewById(R.id._cartName)
        var _cartPrice: TextView = view.findViewById(R.id._cartPrice)
        var _cartQuantity: TextView = view.findViewById(R.id._cartQuantity)
        var _cartRemoveRelate: RelativeLayout = view.findViewById(R.id._cartRemoveRelate)

        fun bind(row: CartTableEntity, context: Context) {
            _cartName.text = Helper.stripHtml(row.productNanme)
            _cartPrice.text = row.productPrice.orEmpty()
            _cartQuantity.text = context.getString(R.string.product_cart_quantity, row.productQuantity.orEmpty())
            _cartImage.loadImage(row.productImage)
        }
    }

    /**
     * Sum of price times quantity over the rows; a price or quantity that is not a number counts
     * as 0.
     */
    private fun cartTotal(rows: List<CartTableEntity>): Double {
        return rows.sumOf {
            (it.productPrice?.toDoubleOrNull() ?: 0.0) * (it.productQuantity?.toIntOrNull() ?: 0)
        }
    }
}
