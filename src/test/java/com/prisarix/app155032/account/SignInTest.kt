/*
 * Exercises the customer sign-in activity against the store replacement: a successful sign-in, a
 * refused sign-in, the forgot-password fragment, and where the back key leads. The companion
 * helpers fill and submit the form the way a customer would, and AccountTest reuses them to start
 * from a signed-in state. Each test waits on the main looper with waitUntil for the store's
 * answers. It then checks preferences, the visible messages, which fragment sits in the container,
 * and the next activity recorded by Robolectric's shadow.
 */
package com.prisarix.app155032.account

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.prisarix.app155032.Mvvm.views.fragment.CustomerForgotPasswordFragment
import com.prisarix.app155032.Mvvm.views.fragment.CustomerSigninFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Customer sign-in, forgot password, and the back rules of NewCustomerLoginActivity. */
class SignInTest : StoreTest() {

    /**
     * Kept in the companion so other test classes can call these helpers without an instance;
     * signInJane takes the test itself so it can use that test's waitUntil.
     */
    companion object {
        /** Opens sign-in and sends email and password, as the customer does. */
        fun submit(email: String, password: String): NewCustomerLoginActivity {
            // setup runs the activity through create, start and resume, so the form's views exist
            // before they are filled.
            val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id._editEmail).setText(email)
            login.findViewById<EditText>(R.id._editPassword).setText(password)
            // Returns right after the click without waiting; callers then wait for the screen to
            // finish or for a message to appear.
            login.findViewById<View>(R.id._buttonSignIn).performClick()
            return login
        }

        /** Signs the replacement's customer Jane Doe (id 7) in. */
        fun signInJane(test: StoreTest) {
            val login = submit("jane.doe@example.com", "shop-jane-1")
            // The activity finishing is the signal that the store accepted the sign-in.
            test.waitUntil { login.isFinishing }
        }
    }

    @Test
    fun signingInKeepsTheCustomerAndTheSideMenuGreetsThem() {
        loadStore()
        val login = submit("jane.doe@example.com", "shop-jane-1")
        waitUntil { login.isFinishing }
        val preference = NewSharedPreference.getInstance()
        // This flag reads true after a successful sign-in and stays false after the refused one in
        // the next test.
        assertTrue(preference.getBoolean(Constants.IS_GUEST))
        assertEquals("7", preference.getString(Constants.USER_ID))
        assertEquals("jane.doe@example.com", preference.getString(Constants.EMAIL))
        // Nobody asked for sign-in (no location, no "bottom") and guest browsing is on: home opens.
        assertEquals(NewMainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        val menu = Robolectric.buildActivity(CustomerSideMenuFromBottomNaviagtionActivity::class.java).setup().get()
        // The text is read null-safely inside waitUntil, because the check can run before the row
        // has been filled.
        waitUntil { menu.findViewById<TextView>(R.id._menuItemNameMyAccont)?.text.toString() == "Hi Jane Doe" }
        // With sign-in on, the account row shows instead of the settings row.
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.mainLaymyaccount).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.mainLaysetting).visibility)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheStoresMessage() {
        loadStore()
        val login = submit("jane.doe@example.com", "wrong")
        val message = login.findViewById<TextView>(R.id._textMessage)
        waitUntil { message.visibility == View.VISIBLE }
        // The message is the store's refusal text, which names the email that was entered.
        assertEquals("The password you entered for the email address jane.doe@example.com is incorrect.", message.text.toString())
        // A refused sign-in keeps the screen open and leaves the flag unset.
        assertFalse(login.isFinishing)
        assertFalse(NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST))
    }

    @Test
    fun forgotPasswordAnswersKnownAndUnknownEmails() {
        loadStore()
        val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id._textForgotPassword).performClick()
        // The fragment change does not happen immediately, so the test waits until the container
        // holds the forgot-password fragment.
        waitUntil { login.supportFragmentManager.findFragmentById(R.id.container) is CustomerForgotPasswordFragment }
        val message = login.findViewById<TextView>(R.id._textMessage)
        // Both requests go through the same fragment in turn, and each answer replaces the last in
        // the same message view, so each wait matches the exact text.
        for ((email, answer) in listOf(
            "jane.doe@example.com" to "A link to reset your password has been sent to jane.doe@example.com.",
            "nobody@example.com" to "There is no account with that username or email address."
        )) {
            login.findViewById<EditText>(R.id._editEmail).setText(email)
            login.findViewById<View>(R.id._buttonSend).performClick()
            waitUntil { message.text.toString() == answer }
        }
    }

    @Test
    fun backClosesSignInTowardWhereItWasOpened() {
        loadStore()
        val preference = NewSharedPreference.getInstance()
        // Opened from the cart or the account: the flag is cleared and the screen just closes.
        for (location in listOf("cart", "account")) {
            preference.putString(Constants.location, location)
            // A new activity is built on each pass because the previous one has already finished.
            val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
            login.onBackPressed()
            assertTrue(login.isFinishing)
            // Back clears the stored location as it closes the screen.
            assertEquals("", preference.getString(Constants.location))
            assertNull(shadowOf(login).nextStartedActivity)
        }
        // Opened from the bottom menu: the same with the "bottom" flag.
        preference.putString("bottom", "bottom")
        val fromBottom = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        fromBottom.onBackPressed()
        assertTrue(fromBottom.isFinishing)
        assertEquals("", preference.getString("bottom"))
        assertNull(shadowOf(fromBottom).nextStartedActivity)
        // Otherwise guest browsing (on in the replacement's store) goes home.
        val plain = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
        // With neither flag set, the intent targets the launcher, the same screen a successful
        // plain sign-in opens.
        assertEquals(NewMainActivity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromForgotPasswordShowsSignInAgain() {
        loadStore()
        val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id._textForgotPassword).performClick()
        waitUntil { login.supportFragmentManager.findFragmentById(R.id.container) is CustomerForgotPasswordFragment }
        // Back first pops the forgot-password fragment rather than closing the activity.
        login.onBackPressed()
        waitUntil { login.supportFragmentManager.findFragmentById(R.id.container) is CustomerSigninFragment }
        // After that back press the sign-in fragment fills the container again and the activity
        // stays open.
        assertFalse(login.isFinishing)
    }
}
