/*
 * Shows the failed-payment screen and offers two ways out. initViews fills the status texts and
 * wires the buttons. goToHome starts NewMainActivity with CLEAR_TOP and NEW_TASK and finishes this
 * screen. viewOrdersBtn, labeled try again, opens CustomerMyOrdersActivity with a nested bundle
 * and leaves this screen in place. setUiColor then colors the status bar and that button from the
 * selected store's theme, and does nothing when no base style is stored.
 */
package com.prisarix.app155032.Mvvm.views.activity.PaymentWebview

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerOrderFailureActivity : AppCompatActivity() {

    var viewOrdersBtn: Button? = null
    var orderStatus: TextView? = null

    var orderStatusContent:TextView? = null
    var iv_ok: ImageView? = null
    var goToHome: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_order_failure)
        initViews()
        setUiColor()

    }

    private fun initViews() {
        orderStatus = findViewById<TextView>(R.id.orderStatus)
        orderStatus!!.setText(R.string.failed)
        iv_ok = findViewById<ImageView>(R.id.iv_ok)
        orderStatusContent = findViewById<TextView>(R.id.orderStatusContent)
        orderStatusContent!!.setText(R.string.failed_payment)
        viewOrdersBtn = findViewById<Button>(R.id.viewOrdersBtn)
        viewOrdersBtn!!.setText(R.string.try_again)
        goToHome= findViewById<TextView>(R.id.goToHome)
        goToHome!!.setText(R.string.goTohome)
        goToHome!!.setOnClickListener {
            var goToHomeIntent = Intent(this, NewMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(goToHomeIntent)
            finish()
        }
        viewOrdersBtn!!.setOnClickListener {
            var intent = Intent(this, CustomerMyOrdersActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val pBundle = Bundle()
            // The orders screen receives iv_back=yes nested inside a Bundle stored under the key
            // extra, not as a top-level extra.
            pBundle.putString("iv_back", "yes");
            intent.putExtra("extra", pBundle);
            startActivity(intent)

        }
        // The button is hidden unless the stored IS_GUEST flag reads true, so a non-guest user
        // sees only the home link.
        if(!NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST))viewOrdersBtn!!.visibility=View.GONE
    }
    private var baseStyle: BaseStyle? = null
    /**
     * Uses safe calls, so a missing store, theme or base style skips all coloring. It must run
     * after initViews, because viewOrdersBtn is dereferenced with !!.
     */
    private fun setUiColor() {
        val store: DataStore? = NewSharedPreference.getInstance().getSelectedNewStore()
        baseStyle = store?.theme?.base_style
        if (baseStyle != null) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
            // The button background and text take their colors from button_color and
            // button_text_color, and each value passes through colorcodeverify before parseColor.
            viewOrdersBtn!!.setBackgroundColor((Color.parseColor(Helper.colorcodeverify(baseStyle?.button_color))))
            viewOrdersBtn!!.setTextColor((Color.parseColor(Helper.colorcodeverify(baseStyle?.button_text_color))))

        }
    }
}
