/*
 * Fetches one order by the id in the host intent together with the signed-in user id, using
 * CustomerMyOrdersViewModel's orderDetailsModel. The result fills header texts, a line-item list,
 * totals prefixed with the order's currency symbol, and billing and shipping address blocks. A
 * response without an id is shown as its message. defaultLoadError shows a no-answer text on the
 * same message line. Both observers hide the spinner that is shown just before the fetch.
 * Addresses go through CustomerMyProfileFragment.formatAddress, so this screen lays them out like
 * the profile screen.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisarix.app155032.Mvvm.adapter.MyOrders.CustomerOrderDetailsItemAdapter
import com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerMyOrdersViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * One order of the signed-in customer: its lines, totals and addresses. The order comes from
 * the host intent's "extra" bundle ("order_id"), as CustomerMyOrdersAdapter sends it.
 */
class CustomerOrderDetailsFragment : Fragment() {

    companion object {

        fun newInstance(): Fragment {
            return CustomerOrderDetailsFragment()
        }
    }

    private var viewModel: CustomerMyOrdersViewModel? = null
    private var baseStyle: BaseStyle? = null
    var adapterOrderItems: CustomerOrderDetailsItemAdapter? = null

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _textOrderNumber: TextView? = null
    var _textOrderDate: TextView? = null
    var _textOrderStatus: TextView? = null
    var _textPaymentMethod: TextView? = null
    var _recyclerOrderItems: RecyclerView? = null
    var _textSubtotal: TextView? = null
    var _textDiscountTotal: TextView? = null
    var _textShippingTotal: TextView? = null
    var _textTaxTotal: TextView? = null
    var _textOrderTotal: TextView? = null
    var _textBillingAddress: TextView? = null
    var _textShippingAddress: TextView? = null
    var _textMessage: TextView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_order_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same view model type as the order list, but a separate instance scoped to this
        // fragment.
        viewModel = ViewModelProvider(this).get(CustomerMyOrdersViewModel::class.java)
        initViews(view)
        setUiColor()

        viewModel!!.orderDetailsModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // A response without an id is a failure; its message is shown, or an empty text when
            // it has none.
            if (it.id != null) {
                showOrder(it)
            } else {
                _textMessage!!.text = it.message ?: ""
                _textMessage!!.visibility = View.VISIBLE
            }
        }
        viewModel!!.defaultLoadError.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // The error shares the message line with failed lookups.
            _textMessage!!.text = getString(R.string.account_no_answer)
            _textMessage!!.visibility = View.VISIBLE
        }

        // A missing bundle or key gives an empty id, which is still sent, and the response then
        // decides what is shown.
        val orderId = requireActivity().intent.getBundleExtra("extra")?.getString("order_id") ?: ""
        // Shown just before the fetch, and both observers hide it.
        _progressBar!!.visibility = View.VISIBLE
        viewModel!!.fetchOrderDetails(orderId, NewSharedPreference.getInstance().getString(Constants.USER_ID))
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _textOrderNumber = v.findViewById(R.id._textOrderNumber)
        _textOrderDate = v.findViewById(R.id._textOrderDate)
        _textOrderStatus = v.findViewById(R.id._textOrderStatus)
        _textPaymentMethod = v.findViewById(R.id._textPaymentMethod)
        _recyclerOrderItems = v.findViewById(R.id._recyclerOrderItems)
        _textSubtotal = v.findViewById(R.id._textSubtotal)
        _textDiscountTotal = v.findViewById(R.id._textDiscountTotal)
        _textShippingTotal = v.findViewById(R.id._textShippingTotal)
        _textTaxTotal = v.findViewById(R.id._textTaxTotal)
        _textOrderTotal = v.findViewById(R.id._textOrderTotal)
        _textBillingAddress = v.findViewById(R.id._textBillingAddress)
        _textShippingAddress = v.findViewById(R.id._textShippingAddress)
        _textMessage = v.findViewById(R.id._textMessage)
        _progressBar = v.findViewById(R.id._progressBar)
        _tootlbarHeading!!.text = getString(R.string.account_order_details)

        relateBack!!.setOnClickListener {
            requireActivity().finish()
        }

        // Starts empty; showOrder replaces its lines and passes the currency symbol along.
        adapterOrderItems = CustomerOrderDetailsItemAdapter(ArrayList())
        _recyclerOrderItems!!.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        _recyclerOrderItems!!.adapter = adapterOrderItems
    }

    private fun showOrder(order: CustomerMyOrdersModel) {
        // A missing symbol leaves amounts bare. For example, symbol "$" and total "12.50" produce
        // "$12.50".
        val currency = order.currency_symbol ?: ""
        // Falls back to the id's text when the store gives no number; showOrder runs only for a
        // non-null id.
        _textOrderNumber!!.text = getString(R.string.account_order_number, order.number ?: order.id.toString())
        // The "T" between date and time is replaced by a space before Helper.ChangeDateToString,
        // so "yyyy-MM-ddTHH:mm:ss" reaches it as "yyyy-MM-dd HH:mm:ss". A null or empty date shows
        // nothing.
        _textOrderDate!!.text = if (order.date_created.isNullOrEmpty()) "" else Helper.ChangeDateToString(order.date_created!!.replace("T", " "))
        _textOrderStatus!!.text = order.status ?: ""
        _textPaymentMethod!!.text = order.payment_method_title ?: ""
        // A null line list becomes an empty one, which clears the item list.
        adapterOrderItems!!.updateAppList(order.line_items ?: ArrayList(), currency)
        // Each total is the symbol followed by the store's raw string, so a missing total shows
        // the symbol alone.
        _textSubtotal!!.text = currency + (order.subtotal ?: "")
        _textDiscountTotal!!.text = currency + (order.discount_total ?: "")
        _textShippingTotal!!.text = currency + (order.shipping_total ?: "")
        _textTaxTotal!!.text = currency + (order.total_tax ?: "")
        _textOrderTotal!!.text = currency + (order.total ?: "")
        _textBillingAddress!!.text = CustomerMyProfileFragment.formatAddress(order.billing)
        _textShippingAddress!!.text = CustomerMyProfileFragment.formatAddress(order.shipping)
    }

    fun setUiColor() {
        // The !! calls throw when no store is selected or it has no theme, and a null base_style
        // leaves the toolbar uncoloured.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
        }
    }
}
