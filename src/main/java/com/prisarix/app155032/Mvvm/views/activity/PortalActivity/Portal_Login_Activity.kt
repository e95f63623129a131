/*
 * Two layouts take turns as the content: showSignIn and showForgetPassword each call
 * setContentView and bind their own listeners. Whether portalForgetPasswordBinding is null tells
 * back handling and the observers which layout is showing. Click handlers send requests through
 * the view model. The answers return through three observers registered once in onCreate, which
 * hide the progress bars and then either toast the message or save the session and move on.
 * getUserIp supplies the address that the sign-in calls send.
 */
package com.prisarix.app155032.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.databinding.NewActivityPortalForgetPasswordBinding
import com.prisarix.app155032.databinding.NewActivityPortalLoginBinding
import com.google.gson.Gson

import signin.SocialSignIn

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Locale

/**
 * The portal's sign-in of demo builds. Email and password, Google or Facebook (the account comes
 * from the sign-in stand-in) all end in PortalSignInSignUpViewModel.storeDataModel: status 1
 * stores the portal session and user and opens Portal_MyApps_Activity, anything else shows the
 * portal's message. Forgot password swaps this screen's content for its own layout.
 */
class Portal_Login_Activity : AppCompatActivity() {
    /**
     * Replaced by each showSignIn. While the forgot-password layout is shown, it still points at
     * the detached sign-in views, which the observers keep updating off screen.
     */
    lateinit var portalLoginBinding: NewActivityPortalLoginBinding
    /**
     * Non-null only while the forgot-password layout is the content. It is set in
     * showForgetPassword, cleared in showSignIn, and checked by onBackPressed and the observers.
     */
    var portalForgetPasswordBinding: NewActivityPortalForgetPasswordBinding? = null
    private var viewModel: PortalSignInSignUpViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is kept across configuration changes, so a request still in flight
        // answers the recreated activity's observers.
        viewModel = ViewModelProvider(this).get(PortalSignInSignUpViewModel::class.java)
        showSignIn()
        observeViewModel()
    }

    /**
     * Sets the sign-in layout as the content; each call binds fresh views.
     */
    private fun showSignIn() {
        // Cleared first, so back handling and the forgot-password observer treat the screen as
        // sign-in again.
        portalForgetPasswordBinding = null
        portalLoginBinding = DataBindingUtil.setContentView(this, R.layout.new_activity_portal_login)

        portalLoginBinding.portalLogin.setOnClickListener {
            // The email is trimmed, but the password is taken as typed, so spaces in it are sent.
            val email = portalLoginBinding.emailtestapp.text.toString().trim()
            val password = portalLoginBinding.portalforgetpassword.text.toString()
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, R.string.account_enter_email_password, Toast.LENGTH_SHORT).show()
            } else {
                // Hidden again by the storeDataModel observer or when loading turns false.
                portalLoginBinding.progressBar.visibility = View.VISIBLE
                // Only type "1" answers through storeDataModel.
                viewModel!!.signInData(email, password, getUserIp(), "1")
            }
        }
        portalLoginBinding.portalForgetPassword.setOnClickListener {
            showForgetPassword()
        }
        portalLoginBinding.portalGoogleLogin.setOnClickListener {
            val account = SocialSignIn.google()
            portalLoginBinding.progressBar.visibility = View.VISIBLE
            viewModel!!.googleSignUp(account.name, "", getUserIp(), account.email, account.id, account.token, account.id)
        }
        portalLoginBinding.portalFacebbokLogin.setOnClickListener {
            val account = SocialSignIn.facebook()
            portalLoginBinding.progressBar.visibility = View.VISIBLE
            // The device locale's country code goes with the Facebook sign-up.
            viewModel!!.faceBookSignUp(account.email, "", account.name, account.id, account.token, getUserIp(), Locale.getDefault().country)
        }
        // Back to the app without a portal session.
        portalLoginBinding.signinskip.setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing NewMainActivity in
            // the task instead of stacking another on top.
            startActivity(Intent(this, NewMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()
        }
    }

    private fun showForgetPassword() {
        // Inflates a new forgot-password layout as the content each time, replacing the sign-in
        // views.
        val binding: NewActivityPortalForgetPasswordBinding =
            DataBindingUtil.setContentView(this, R.layout.new_activity_portal_forget_password)
        portalForgetPasswordBinding = binding
        binding.forgetSendEmail.setOnClickListener {
            val email = binding.emailforgot.text.toString().trim()
            if (email.isEmpty()) {
                Toast.makeText(this, R.string.account_enter_email, Toast.LENGTH_SHORT).show()
            } else {
                binding.progressBar.visibility = View.VISIBLE
                // The answer comes through forgetPasswordDataModel.
                viewModel!!.forgetPassword(email)
            }
        }
        binding.loginForgetScreen.setOnClickListener {
            // Binds a fresh sign-in layout, so any email and password typed before are gone.
            showSignIn()
        }
    }

    private fun observeViewModel() {
        // Each observer reads the binding fields when a value arrives, not when it is registered,
        // so it follows the layout swaps.
        viewModel!!.storeDataModel.observe(this, Observer { response ->
            portalLoginBinding.progressBar.visibility = View.GONE
            if (response.status == 1) {
                startSession(response)
            } else {
                Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
            }
        })
        viewModel!!.forgetPasswordDataModel.observe(this, Observer { response ->
            portalForgetPasswordBinding?.progressBar?.visibility = View.GONE
            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
        })
        // loading turns false when a request ends, failed or not.
        viewModel!!.loading.observe(this, Observer { loading ->
            if (loading == false) {
                // Both bars are hidden because either screen may have the request pending. A true
                // value shows nothing, since the click handlers show the bars themselves.
                portalLoginBinding.progressBar.visibility = View.GONE
                portalForgetPasswordBinding?.progressBar?.visibility = View.GONE
            }
        })
    }

    /**
     * Keeps the signed-in portal user (read by Portal_MyApps_Activity) and opens their apps.
     */
    private fun startSession(response: SignUpResponse) {
        // NewMainActivity treats this flag, together with a selected store, as a store picked in
        // the portal.
        NewSharedPreference.getInstance().putBoolean(Constants.IS_PORTAL_SESSION, true)
        NewSharedPreference.getInstance().putString(Constants.PORTAL_USER, Gson().toJson(response))
        startActivity(Intent(this, Portal_MyApps_Activity::class.java))
        // Finished, so back from the apps screen does not return to sign-in.
        finish()
    }

    override fun onBackPressed() {
        // On the forgot-password layout, back returns to sign-in instead of leaving the activity.
        if (portalForgetPasswordBinding != null) {
            showSignIn()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The device's IPv4 address for the portal's user_ip; the loopback address when it has no
     * other.
     */
    private fun getUserIp(): String {
        try {
            // Returns the first non-loopback IPv4 address in the order the system lists interfaces
            // and addresses. IPv6 addresses are skipped, and any exception, such as a null
            // interface list, falls through to the loopback.
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                for (address in networkInterface.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress!!
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Reached when no interface has a non-loopback IPv4 address or the scan threw.
        return InetAddress.getLoopbackAddress().hostAddress!!
    }
}
