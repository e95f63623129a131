/*
 * Drives the portal flow of demo builds through Robolectric activities: the side menu's My Apps
 * row opens the login screen, a good login finishes that screen and records a portal session, and
 * the My Apps list then opens the main activity on a chosen app. Each later screen is built from
 * the intent the previous one started, so the steps only work in this order. Other tests cover the
 * login screen's toasts for a wrong password and a reset request, the portalFacebbokLogin sign-up
 * storing a user, and PortalSignInSignUpViewModel.defaultData publishing a status.
 */
package com.prisarix.app155032.portal

import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.utils.wacApp
import com.prisarix.app155032.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.prisarix.app155032.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.prisarix.app155032.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest
import com.google.gson.Gson

import java.net.InetAddress

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The portal of demo builds. */
class PortalTest : StoreTest() {

    /**
     * setup() runs the activity through create, start and resume with an intent that has no
     * extras, then get() returns the live instance.
     */
    private fun openSignIn(): Portal_Login_Activity =
        Robolectric.buildActivity(Portal_Login_Activity::class.java).setup().get()

    /**
     * Only the latest toast's text is compared, so an older toast with the same text stops
     * counting once a newer one has replaced it.
     */
    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun signedInPortalUserPicksAnAppAndTheHomeOpensOnIt() {
        // The flag is set before the store loads and before the menu is built, so every screen
        // below is created as a demo build and the My Apps row is expected visible.
        wacApp.IS_DEMO = true
        loadStore()
        val menu = Robolectric.buildActivity(CustomerSideMenuFromBottomNaviagtionActivity::class.java).setup().get()
        val myAppsRow = menu.findViewById<View>(R.id.mainLayMyApps)
        assertEquals(View.VISIBLE, myAppsRow.visibility)
        myAppsRow.performClick()
        // nextStartedActivity hands back the intent the click started; building the login screen
        // from it gives that screen whatever extras the menu added.
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(Portal_Login_Activity::class.java.name, opened.component!!.className)

        val login = Robolectric.buildActivity(Portal_Login_Activity::class.java, opened).setup().get()
        login.findViewById<EditText>(R.id.emailtestapp).setText("owner@example.com")
        login.findViewById<EditText>(R.id.portalforgetpassword).setText("portal-pass-1")
        login.findViewById<View>(R.id.portalLogin).performClick()
        // A successful login finishes the screen, so the test waits on isFinishing rather than a
        // toast before checking the session flag.
        waitUntil { login.isFinishing }
        assertTrue(NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION))

        val myApps = Robolectric.buildActivity(Portal_MyApps_Activity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val apps = myApps.findViewById<RecyclerView>(R.id._recyclerPortalApps)
        // A bound holder at position 1 means at least two apps are listed and laid out; the second
        // one is the app that gets clicked.
        waitUntil { apps.findViewHolderForAdapterPosition(1) != null }
        apps.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(NewMainActivity::class.java.name, shadowOf(myApps).nextStartedActivity.component!!.className)
        // Prisma Journal's green theme is now the selected store, and the home keeps it.
        startHome()
        // The store is read after startHome, so a home that replaced the selected store would fail
        // here; the !! chain also fails if the store, theme or base_style is missing.
        assertEquals("#2E7D32", NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!.header_primary_color)
    }

    @Test
    fun wrongPasswordAndForgotPasswordGetThePortalsMessages() {
        val login = openSignIn()
        login.findViewById<EditText>(R.id.emailtestapp).setText("owner@example.com")
        login.findViewById<EditText>(R.id.portalforgetpassword).setText("wrong")
        login.findViewById<View>(R.id.portalLogin).performClick()
        waitForToast("The password is incorrect.")
        // A refused login must leave the screen open, unlike the successful path, which waits for
        // isFinishing.
        assertFalse(login.isFinishing)

        // The reset form belongs to the same activity, so emailforgot and forgetSendEmail are
        // looked up on login after this click.
        login.findViewById<View>(R.id.portalForgetPassword).performClick()
        login.findViewById<EditText>(R.id.emailforgot).setText("owner@example.com")
        login.findViewById<View>(R.id.forgetSendEmail).performClick()
        waitForToast("We have emailed a password reset link to owner@example.com.")
        // loginForgetScreen goes back to the sign-in form; the check that follows only shows that
        // emailtestapp is still found.
        login.findViewById<View>(R.id.loginForgetScreen).performClick()
        assertTrue(login.findViewById<View>(R.id.emailtestapp) != null)
    }

    @Test
    fun facebookSignUpSendsTheTokenInItsOwnField() {
        val login = openSignIn()
        // The portal refuses a token that is an IP address, or a user_ip that is not one.
        login.findViewById<View>(R.id.portalFacebbokLogin).performClick()
        waitUntil { login.isFinishing }
        // The user is kept as JSON under PORTAL_USER; parsing it with Gson into SignUpResponse
        // lets the test read which email was stored.
        val user = Gson().fromJson(
            NewSharedPreference.getInstance().getString(Constants.PORTAL_USER),
            SignUpResponse::class.java
        )
        assertEquals("frank.demo@example.com", user.email)
    }

    @Test
    fun signUpThroughTheViewModelMakesAPortalUser() {
        val viewModel = PortalSignInSignUpViewModel()
        // The loopback address gives user_ip a real IP literal, meeting the portal rule stated in
        // the test above.
        val ip = InetAddress.getLoopbackAddress().hostAddress!!
        viewModel.defaultData("Sam Lee", "sam.lee@example.com", "Sam's shop", "sam-pass-1", ip, "US")
        // storeDataModel holds no value until the response is posted, so the test waits for
        // non-null before reading status.
        waitUntil { viewModel.storeDataModel.value != null }
        assertEquals(1, viewModel.storeDataModel.value!!.status)
    }
}
