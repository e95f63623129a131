/*
 * Checks CustomerOrderFailureActivity. With IS_GUEST set, viewOrdersBtn shows and opens
 * CustomerMyOrdersActivity with "iv_back" set to "yes" in its "extra" bundle, and goToHome opens
 * NewMainActivity. Without that flag, the button is hidden.
 */
package com.prisarix.app155032.settings

import android.view.View
import android.widget.Button

import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.prisarix.app155032.Mvvm.views.activity.PaymentWebview.CustomerOrderFailureActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The order-failure screen. */
class OutcomeScreensTest : StoreTest() {

    @Test
    fun failureScreenOpensMyOrdersAndHome() {
        loadStore()
        // IS_GUEST is the only change from the second test, where the button is expected to be
        // GONE.
        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
        val failure = Robolectric.buildActivity(CustomerOrderFailureActivity::class.java).setup().get()
        val tryAgain = failure.findViewById<Button>(R.id.viewOrdersBtn)
        assertEquals(View.VISIBLE, tryAgain.visibility)
        tryAgain.performClick()
        // nextStartedActivity removes the intent it returns, so the later call sees only the
        // intent that goToHome started.
        val orders = shadowOf(failure).nextStartedActivity
        assertEquals(CustomerMyOrdersActivity::class.java.name, orders.component!!.className)
        assertEquals("yes", orders.getBundleExtra("extra")!!.getString("iv_back"))

        failure.findViewById<View>(R.id.goToHome).performClick()
        assertEquals(NewMainActivity::class.java.name, shadowOf(failure).nextStartedActivity.component!!.className)
    }

    @Test
    fun tryAgainIsHiddenWhileNobodyIsSignedIn() {
        loadStore()
        val failure = Robolectric.buildActivity(CustomerOrderFailureActivity::class.java).setup().get()
        assertEquals(View.GONE, failure.findViewById<Button>(R.id.viewOrdersBtn).visibility)
    }
}
