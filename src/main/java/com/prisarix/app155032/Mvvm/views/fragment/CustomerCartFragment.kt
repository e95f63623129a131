/*
 * Shows the cart rows stored in the Room database, lets a row be removed, and shows the total. The
 * table is read again on every onResume. The Room query runs on RxJava's io scheduler, and its
 * result is applied on the main thread. The adapter receives this fragment as both of its
 * callbacks. Through CartItemDelete it deletes a row the same way and then reloads the table.
 * Through cartSetTotal it sets the total text.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.Cart.CustomerCartListAdapter
import com.prisarix.app155032.Mvvm.presenter.CustomerCartItemDeletePresenter
import com.prisarix.app155032.Mvvm.presenter.CustomerCartSetTotalFunction
import com.prisarix.app155032.R
import com.prisarix.app155032.RoomDatabase.AppDataBase
import com.prisarix.app155032.Utils.Helper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * The cart: the Room cart rows with their quantity and price, the total, and removing a row. The
 * back button shows when the opener's "extra" bundle has "iv_back" = "yes".
 */
class CustomerCartFragment : Fragment(), CustomerCartItemDeletePresenter, CustomerCartSetTotalFunction {
    var customerCartListAdapter: CustomerCartListAdapter? = null

    companion object {
        fun newInstance() = CustomerCartFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_customer_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Helper.setToolbarColors(view)
        view.findViewById<TextView>(R.id._tootlbarHeading).text = getString(R.string.product_cart_heading)

        val extra = requireActivity().intent.getBundleExtra("extra")
        // The back arrow is hidden unless the opener asked for it. Tapping it finishes the whole
        // activity.
        view.findViewById<RelativeLayout>(R.id.relateBack).visibility =
            if (extra?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { requireActivity().finish() }

        customerCartListAdapter = CustomerCartListAdapter(ArrayList(), requireActivity(), this, this)
        view.findViewById<RecyclerView>(R.id._recyclerCart).layoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id._recyclerCart).adapter = customerCartListAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reading here means changes made to the cart on other screens show up when this screen
        // comes back.
        getDataFromCartTable()
    }

    private fun getDataFromCartTable() {
        val db = AppDataBase.getAppDatabase(requireActivity())
        Observable.fromCallable { db.roomDao().products }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rows ->
                if (view == null) return@subscribe
                customerCartListAdapter!!.updateAppList(rows)
                customerCartListAdapter!!.notifyDataSetChanged()
                // An empty cart shows the empty-cart text and hides the total bar; any rows
                // reverse both.
                requireView().findViewById<TextView>(R.id._textEmptyCart).visibility =
                    if (rows.isEmpty()) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id._linearCartTotal).visibility =
                    if (rows.isEmpty()) View.GONE else View.VISIBLE
            }, { e -> e.printStackTrace() })
    }

    /**
     * A row's cross: status is the row id. The row is deleted and the cart read again.
     */
    override fun CartItemDelete(status: String) {
        // The row id arrives as text: "12" deletes row 12, and text that is not a number is
        // ignored.
        val id = status.toIntOrNull() ?: return
        val db = AppDataBase.getAppDatabase(requireActivity())
        // The delete runs off the main thread, then the whole table is read again so the list and
        // the empty state follow the stored rows.
        Observable.fromCallable { db.roomDao().deleteProductById(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getDataFromCartTable() }, { e -> e.printStackTrace() })
    }

    override fun cartSetTotal(db: Double, totalAmountRewards: Double) {
        // Only totalAmountRewards is shown, with two decimals: 12.5 becomes "12.50". Locale.US
        // keeps a dot as the decimal separator on every device.
        requireView().findViewById<TextView>(R.id._textCartTotal).text = String.format(Locale.US, "%.2f", totalAmountRewards)
    }
}
