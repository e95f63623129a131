/*
 * Signs a customer in with an email and password through CustomerLoginViewModel and records the
 * result for the rest of the app. A tap checks both fields locally, shows the progress bar and
 * calls signIn. One of the two observers set up in observeLogin then hides the bar and either
 * saves the customer or shows a message. saveCustomer and clearCustomer write the keys that the
 * settings screen's onResume reads through IS_GUEST. The host must be NewCustomerLoginActivity,
 * and a selected store theme must already be stored.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerLoginViewModel
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Email and password sign-in. On success the customer is stored (id, email, name, last name,
 * IS_GUEST true, which the rest of the app reads as "signed in") and the host closes through its
 * own customBackPress; a refusal shows the store's message and keeps the screen.
 */
class CustomerSigninFragment : Fragment() {

    companion object {

        /**
         * Takes no arguments; everything the screen needs is read from NewSharedPreference when
         * the view is created.
         */
        fun newInstance(): Fragment {
            return CustomerSigninFragment()
        }

        /**
         * Keeps the signed-in customer under the keys the side menu and the account screens read.
         */
        fun saveCustomer(customer: CustomerLoginResponse) {
            val preference = NewSharedPreference.getInstance()
            // A missing value is stored as an empty string, so each key holds text even when the
            // response lacks that field.
            preference.putString(Constants.USER_ID, customer.id ?: "")
            preference.putString(Constants.EMAIL, customer.email ?: "")
            preference.putString(Constants.name, customer.first_name ?: "")
            preference.putString(Constants.lname, customer.last_name ?: "")
            preference.putBoolean(Constants.IS_GUEST, true)
        }

        /**
         * Forgets what saveCustomer kept.
         */
        fun clearCustomer() {
            val preference = NewSharedPreference.getInstance()
            // Writes empty values over the keys rather than removing them; with IS_GUEST false the
            // settings screen labels its row as sign-in again.
            preference.putString(Constants.USER_ID, "")
            preference.putString(Constants.EMAIL, "")
            preference.putString(Constants.name, "")
            preference.putString(Constants.lname, "")
            preference.putBoolean(Constants.IS_GUEST, false)
        }
    }

    private var viewModel: CustomerLoginViewModel? = null
    private var baseStyle: BaseStyle? = null

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _editEmail: EditText? = null
    var _editPassword: EditText? = null
    var _buttonSignIn: Button? = null
    var _textForgotPassword: TextView? = null
    var _textMessage: TextView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_signin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is scoped to this fragment, so it outlives a configuration change; it must
        // exist before observeLogin and the sign-in click use it with !!.
        viewModel = ViewModelProvider(this).get(CustomerLoginViewModel::class.java)
        initViews(view)
        // Runs after initViews because it colours _buttonSignIn, which is still null before then.
        setUiColor()
        observeLogin()
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _editEmail = v.findViewById(R.id._editEmail)
        _editPassword = v.findViewById(R.id._editPassword)
        _buttonSignIn = v.findViewById(R.id._buttonSignIn)
        _textForgotPassword = v.findViewById(R.id._textForgotPassword)
        _textMessage = v.findViewById(R.id._textMessage)
        _progressBar = v.findViewById(R.id._progressBar)
        _tootlbarHeading!!.text = getString(R.string.account_sign_in)

        // The cast throws ClassCastException if any other activity hosts this fragment.
        relateBack!!.setOnClickListener {
            (requireActivity() as NewCustomerLoginActivity).customBackPress()
        }

        _buttonSignIn!!.setOnClickListener {
            val email = _editEmail!!.text.toString().trim()
            val password = _editPassword!!.text.toString()
            if (email.isEmpty() || password.isEmpty()) {
                _textMessage!!.text = getString(R.string.account_enter_email_password)
                _textMessage!!.visibility = View.VISIBLE
            } else {
                _textMessage!!.visibility = View.GONE
                // The bar stays visible until one of the observers in observeLogin hides it.
                _progressBar!!.visibility = View.VISIBLE
                viewModel!!.signIn(email, password)
            }
        }

        _textForgotPassword!!.setOnClickListener {
            // Swaps into the host's R.id.container and adds to the back stack, so back returns to
            // this sign-in screen.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerForgotPasswordFragment.newInstance(), "ForgotPassword")
                .addToBackStack("ForgotPassword")
                .commit()
        }
    }

    private fun observeLogin() {
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and never
        // touch stale views.
        viewModel!!.loginResponseModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // A response with an id counts as success; any other shows stripHtml's text, which is
            // empty when the message is null.
            if (it.id != null) {
                saveCustomer(it)
                (requireActivity() as NewCustomerLoginActivity).customBackPress()
            } else {
                _textMessage!!.text = Helper.stripHtml(it.message)
                _textMessage!!.visibility = View.VISIBLE
            }
        }
        // The error's value is not read; every failure shows the same no-answer text.
        viewModel!!.defaultLoadError.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            _textMessage!!.text = getString(R.string.account_no_answer)
            _textMessage!!.visibility = View.VISIBLE
        }
    }

    fun setUiColor() {
        // Throws if no store or theme is stored; a theme without base_style leaves the default
        // look.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
            // colorcodeverify turns a missing or unreadable colour into black, so parseColor does
            // not throw on store data here.
            _buttonSignIn!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_color)))
            _buttonSignIn!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_text_color)))
        }
    }
}
