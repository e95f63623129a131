/*
 * Drives the account screens through Robolectric against the store replacement. Each test first
 * loads the store's default data, signs the test customer in through SignInTest's helpers where
 * needed, and then builds the activity under test. Results arrive on the main looper, so every
 * check of loaded data sits behind waitUntil rather than right after a click. A screen opened by a
 * click is read from the shadow's next started intent and then built from that intent, so the
 * extras the app put in it reach the next activity.
 */
package com.prisarix.app155032.account

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.prisarix.app155032.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.prisarix.app155032.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.prisarix.app155032.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** My account, my profile, my orders and an order's details. */
class AccountTest : StoreTest() {

    @Test
    fun myAccountOffersSignInThenShowsTheCustomerUntilSignOut() {
        // Saves the selected store and the store link in preferences before any screen is built,
        // as the launcher would.
        loadStore()
        val controller = Robolectric.buildActivity(CustomerMyAccountActivity::class.java, withBack(CustomerMyAccountActivity::class.java)).setup()
        val account = controller.get()
        // While signed out, the my-orders row is hidden.
        assertEquals(View.GONE, account.findViewById<View>(R.id._relativeMyOrders).visibility)
        account.findViewById<View>(R.id._relativeSignIn).performClick()
        // Under Robolectric a click only records the next intent, so the sign-in screen is built
        // separately by submit below.
        assertEquals(NewCustomerLoginActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)

        // Signed in from the account: the sign-in screen closes back to it.
        val login = SignInTest.submit("jane.doe@example.com", "shop-jane-1")
        waitUntil { login.isFinishing }
        // An empty queue here is what separates this path from a plain sign-in, which starts home.
        assertNull(shadowOf(login).nextStartedActivity)
        // Re-runs the pause and resume steps so the screen can reflect the sign-in done in the
        // other activity.
        controller.pause().resume()
        assertEquals("Hi Jane Doe", account.findViewById<TextView>(R.id._textUserName).text.toString())
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id._relativeMyOrders).visibility)

        account.findViewById<View>(R.id._relativeSignOut).performClick()
        // Sign-out completes asynchronously, so the test waits for the sign-in row to show again.
        waitUntil { account.findViewById<View>(R.id._relativeSignIn).visibility == View.VISIBLE }
        val preference = NewSharedPreference.getInstance()
        // After sign-out the flag reads false, and both the user id and the name read back as
        // empty strings.
        assertFalse(preference.getBoolean(Constants.IS_GUEST))
        assertEquals("", preference.getString(Constants.USER_ID))
        assertEquals("", preference.getString(Constants.name))
    }

    @Test
    fun aProfileEditIsKeptWhenTheProfileIsOpenedAgain() {
        loadStore()
        SignInTest.signInJane(this)
        val profile = Robolectric.buildActivity(CustomerMyProfileActivity::class.java).setup().get()
        val firstName = profile.findViewById<EditText>(R.id._editFirstName)
        // The form is filled asynchronously from the store's customer record, so the first check
        // waits for it.
        waitUntil { firstName.text.toString() == "Jane" }
        assertTrue(profile.findViewById<TextView>(R.id._textShippingAddress).text.contains("12 Harbour Road"))
        firstName.setText("Janet")
        profile.findViewById<EditText>(R.id._editPhone).setText("+1 555 0199")
        profile.findViewById<View>(R.id._buttonSave).performClick()
        // The save is confirmed through the stored name, which changes only once the store has
        // answered.
        waitUntil { NewSharedPreference.getInstance().getString(Constants.name) == "Janet" }

        // A fresh activity shows the saved values rather than the first activity's still-filled
        // fields.
        val again = Robolectric.buildActivity(CustomerMyProfileActivity::class.java).setup().get()
        waitUntil { again.findViewById<EditText>(R.id._editFirstName).text.toString() == "Janet" }
        assertEquals("Doe", again.findViewById<EditText>(R.id._editLastName).text.toString())
        assertEquals("+1 555 0199", again.findViewById<EditText>(R.id._editPhone).text.toString())
    }

    @Test
    fun theCustomersOrdersOpenTheirDetails() {
        loadStore()
        SignInTest.signInJane(this)
        val orders = Robolectric.buildActivity(CustomerMyOrdersActivity::class.java, withBack(CustomerMyOrdersActivity::class.java)).setup().get()
        val rows = orders.findViewById<RecyclerView>(R.id._recyclerMyOrders)
        // The first row exists only after the list has arrived and been laid out.
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // Jane's three orders, newest first.
        assertEquals(3, rows.adapter!!.itemCount)
        val newest = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Order #1003", newest.findViewById<TextView>(R.id._textOrderNumber).text.toString())
        // The click records an intent for the details screen, which is reused below to build that
        // screen.
        newest.performClick()

        val opened = shadowOf(orders).nextStartedActivity
        assertEquals(CustomerMyOrderDetailsActivity::class.java.name, opened.component!!.className)
        // Building from the recorded intent passes along whatever extras the row put in it.
        val details = Robolectric.buildActivity(CustomerMyOrderDetailsActivity::class.java, opened).setup().get()
        val total = details.findViewById<TextView>(R.id._textOrderTotal)
        // The expected texts are the store replacement's figures for the newest order, shown with
        // a dollar sign and two decimals.
        waitUntil { total.text.toString() == "$282.50" }
        assertEquals("$7.50", details.findViewById<TextView>(R.id._textShippingTotal).text.toString())
        assertEquals(3, details.findViewById<RecyclerView>(R.id._recyclerOrderItems).adapter!!.itemCount)
        assertTrue(details.findViewById<TextView>(R.id._textBillingAddress).text.contains("Portsmouth"))
    }
}
