/*
 * Lists the customer's orders from an ArrayList owned by the caller, which updateAppList refills
 * in place. onBindViewHolder formats each field from the model, shows empty text when a field is
 * missing, and sets a listener that starts the details screen. The holder only caches the five
 * views, and all formatting happens in the adapter.
 */
package com.prisarix.app155032.Mvvm.adapter.MyOrders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.prisarix.app155032.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * One row per order: number, date, status and total. A tap opens the order's details with
 * "extra" = {"order_id"}.
 */
class CustomerMyOrdersAdapter(
    val arrayList: ArrayList<CustomerMyOrdersModel>,
    val context: Context
) : RecyclerView.Adapter<CustomerMyOrdersAdapter.ViewHolder>() {

    /**
     * Replaces the rows with list.
     */
    fun updateAppList(list: List<CustomerMyOrdersModel>) {
        // Clearing before adding turns the call into a replacement. If list is the same object as
        // arrayList, it is emptied before the copy and no rows remain.
        arrayList.clear()
        arrayList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_infulate_my_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = arrayList[position]
        // The order number is used when present; otherwise the id is shown. Either value is
        // formatted through the account_order_number string.
        holder._textOrderNumber.text = context.getString(R.string.account_order_number, order.number ?: order.id.toString())
        // The "T" between date and time becomes a space before Helper.ChangeDateToString parses
        // the value. A null or empty date shows blank and is never parsed.
        holder._textOrderDate.text = if (order.date_created.isNullOrEmpty()) "" else Helper.ChangeDateToString(order.date_created!!.replace("T", " "))
        holder._textOrderStatus.text = order.status ?: ""
        // The symbol and the total are joined without a space, so "$" and "12.50" give "$12.50". A
        // missing part simply drops out.
        holder._textOrderTotal.text = (order.currency_symbol ?: "") + (order.total ?: "")
        // The listener uses the order captured at bind time, so it opens the order this row showed
        // when it was bound.
        holder._rvOrderCard.setOnClickListener {
            val intent = Intent(context, CustomerMyOrderDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("order_id", order.id.toString())
            intent.putExtra("extra", bundle)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _rvOrderCard: RelativeLayout = itemView.findViewById(R.id._rvOrderCard)
        var _textOrderNumber: TextView = itemView.findViewById(R.id._textOrderNumber)
        var _textOrderDate: TextView = itemView.findViewById(R.id._textOrderDate)
        var _textOrderStatus: TextView = itemView.findViewById(R.id._textOrderStatus)
        var _textOrderTotal: TextView = itemView.findViewById(R.id._textOrderTotal)
    }
}
