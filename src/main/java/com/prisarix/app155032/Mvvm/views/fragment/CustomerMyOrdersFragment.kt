/*
 * Shows the signed-in customer's orders in a vertical list fed by CustomerMyOrdersViewModel.
 * onViewCreated binds the views and colours the toolbar. It then registers observers for the order
 * list and for the load error, and only after that shows the spinner and requests the orders for
 * the user id kept in the preferences. Both observers hide the spinner. The list observer hands
 * the orders to the adapter and toggles the empty-state text, while the error observer reuses that
 * same text view for a no-answer message.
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
import com.prisarix.app155032.Mvvm.adapter.MyOrders.CustomerMyOrdersAdapter
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerMyOrdersViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The signed-in customer's orders; a tap on one opens its details.
 */
class CustomerMyOrdersFragment : Fragment() {

    companion object {

        fun newInstance(): Fragment {
            return CustomerMyOrdersFragment()
        }
    }

    private var viewModel: CustomerMyOrdersViewModel? = null
    private var baseStyle: BaseStyle? = null
    var adapterMyOrders: CustomerMyOrdersAdapter? = null

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _recyclerMyOrders: RecyclerView? = null
    var _textNoOrders: TextView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_my_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it survives a configuration change of the fragment but is
        // not shared with other screens.
        viewModel = ViewModelProvider(this).get(CustomerMyOrdersViewModel::class.java)
        // Must run before the observers and the lines below, which dereference the view fields
        // with !!.
        initViews(view)
        setUiColor()

        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // registered again when it is recreated.
        viewModel!!.myOrdersModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            adapterMyOrders!!.updateAppList(it)
            // An empty list shows the empty-state text, and any non-empty list hides it.
            _textNoOrders!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel!!.defaultLoadError.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // The empty-state text view doubles as the error line.
            _textNoOrders!!.text = getString(R.string.account_no_answer)
            _textNoOrders!!.visibility = View.VISIBLE
        }

        // Shown just before the request, and each observer hides it again.
        _progressBar!!.visibility = View.VISIBLE
        viewModel!!.fetchMyOrders(NewSharedPreference.getInstance().getString(Constants.USER_ID))
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _recyclerMyOrders = v.findViewById(R.id._recyclerMyOrders)
        _textNoOrders = v.findViewById(R.id._textNoOrders)
        _progressBar = v.findViewById(R.id._progressBar)
        _tootlbarHeading!!.text = getString(R.string.account_my_orders)

        // A missing "extra" bundle or key yields null, which hides the back row like any value
        // other than "yes".
        val ivBack = requireActivity().intent.getBundleExtra("extra")?.getString("iv_back")
        relateBack!!.visibility = if (ivBack == "yes") View.VISIBLE else View.GONE
        relateBack!!.setOnClickListener {
            requireActivity().finish()
        }

        // Starts empty, and the list observer fills it through updateAppList.
        adapterMyOrders = CustomerMyOrdersAdapter(ArrayList(), requireActivity())
        _recyclerMyOrders!!.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        _recyclerMyOrders!!.adapter = adapterMyOrders
    }

    fun setUiColor() {
        // The !! calls throw when no store is selected or it has no theme, and a null base_style
        // leaves the toolbar as laid out.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
        }
    }
}
