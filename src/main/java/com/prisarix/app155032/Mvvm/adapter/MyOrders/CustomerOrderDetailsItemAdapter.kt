/*
 * Lists the line items of one order, prefixing each line total with a currency symbol held by the
 * adapter. updateAppList sets the symbol and replaces the rows in the same call, so bound rows and
 * symbol stay in step.
 */
package com.prisarix.app155032.Mvvm.adapter.MyOrders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.prisarix.app155032.R

/**
 * The lines of one order: product name, quantity and line total.
 */
class CustomerOrderDetailsItemAdapter(
    val arrayList: ArrayList<CustomerMyOrdersModel.LineItem>
) : RecyclerView.Adapter<CustomerOrderDetailsItemAdapter.ViewHolder>() {

    /**
     * Stays empty until the first updateAppList, so any rows bound before then show bare amounts.
     */
    private var currencySymbol = ""

    fun updateAppList(list: List<CustomerMyOrdersModel.LineItem>, currency: String) {
        // The symbol is set before the refresh, so every row bound afterwards uses the new
        // currency.
        currencySymbol = currency
        // If list is the same object as arrayList, clearing it first leaves no rows.
        arrayList.clear()
        arrayList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_infulate_order_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder._textItemName.text = item.name ?: ""
        // A quantity of 2 shows as "× 2"; with no quantity only "× " remains.
        holder._textItemQuantity.text = "× " + (item.quantity?.toString() ?: "")
        holder._textItemTotal.text = currencySymbol + (item.total ?: "")
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _textItemName: TextView = itemView.findViewById(R.id._textItemName)
        var _textItemQuantity: TextView = itemView.findViewById(R.id._textItemQuantity)
        var _textItemTotal: TextView = itemView.findViewById(R.id._textItemTotal)
    }
}
