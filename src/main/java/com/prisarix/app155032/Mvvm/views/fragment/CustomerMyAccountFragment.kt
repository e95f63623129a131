/*
 * Shows the account screen: the customer's greeting and email, and rows that open profile, orders,
 * settings, sign-in and sign-out. initViews finds the views and sets up each row. showCustomer,
 * run on every onResume, switches text and rows between signed-in and signed-out using the stored
 * preferences. Sign-out sends the stored USER_ID to the view model. Its observer clears what
 * sign-in stored and runs showCustomer again. A second observer shows a fixed text when the
 * request fails.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerMyAccountViewModel
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.prisarix.app155032.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.prisarix.app155032.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The signed-in customer's name and the rows to profile, orders, settings and sign-out. With
 * nobody signed in (IS_GUEST false) only settings and sign-in are offered. The rows are set
 * again on every resume, so coming back from sign-in shows the customer.
 */
class CustomerMyAccountFragment : Fragment() {

    companion object {

        fun newInstance(): Fragment {
            return CustomerMyAccountFragment()
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    private var viewModel: CustomerMyAccountViewModel? = null
    private var baseStyle: BaseStyle? = null

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _textUserName: TextView? = null
    var _textUserEmail: TextView? = null
    var _relativeMyProfile: RelativeLayout? = null
    var _relativeMyOrders: RelativeLayout? = null
    var _relativeSettings: RelativeLayout? = null
    var _relativeSignOut: RelativeLayout? = null
    var _relativeSignIn: RelativeLayout? = null
    var _textMessage: TextView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_my_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CustomerMyAccountViewModel::class.java)
        initViews(view)
        setUiColor()

        // The store has answered the sign-out (or told that nobody is signed in there): what
        // sign-in kept is forgotten either way.
        viewModel!!.logoutResponseModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            CustomerSigninFragment.clearCustomer()
            showCustomer()
        }
        // A failed sign-out keeps the customer's stored details and only shows the fixed no-answer
        // text.
        viewModel!!.defaultLoadError.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            _textMessage!!.text = getString(R.string.account_no_answer)
            _textMessage!!.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading the preferences here means a sign-in or sign-out done on another screen shows up
        // on return.
        showCustomer()
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _textUserName = v.findViewById(R.id._textUserName)
        _textUserEmail = v.findViewById(R.id._textUserEmail)
        _relativeMyProfile = v.findViewById(R.id._relativeMyProfile)
        _relativeMyOrders = v.findViewById(R.id._relativeMyOrders)
        _relativeSettings = v.findViewById(R.id._relativeSettings)
        _relativeSignOut = v.findViewById(R.id._relativeSignOut)
        _relativeSignIn = v.findViewById(R.id._relativeSignIn)
        _textMessage = v.findViewById(R.id._textMessage)
        _progressBar = v.findViewById(R.id._progressBar)
        _tootlbarHeading!!.text = getString(R.string.myAccount)

        // Callers that show a back arrow put "iv_back" = "yes" in the "extra" bundle.
        val ivBack = requireActivity().intent.getBundleExtra("extra")?.getString("iv_back")
        relateBack!!.visibility = if (ivBack == "yes") View.VISIBLE else View.GONE
        relateBack!!.setOnClickListener {
            // The back arrow finishes the activity rather than popping a fragment.
            requireActivity().finish()
        }

        // Profile opens without the back bundle; orders and settings go through backIntent so
        // their screens show a back arrow.
        _relativeMyProfile!!.setOnClickListener {
            startActivity(Intent(requireActivity(), CustomerMyProfileActivity::class.java))
        }
        _relativeMyOrders!!.setOnClickListener {
            startActivity(backIntent(Intent(requireActivity(), CustomerMyOrdersActivity::class.java)))
        }
        _relativeSettings!!.setOnClickListener {
            startActivity(backIntent(Intent(requireActivity(), CustomerSettingsActivity::class.java)))
        }
        _relativeSignIn!!.setOnClickListener {
            // Back or success on the sign-in screen then returns here (see its customBackPress).
            NewSharedPreference.getInstance().putString(Constants.location, "account")
            startActivity(Intent(requireActivity(), NewCustomerLoginActivity::class.java))
        }
        _relativeSignOut!!.setOnClickListener {
            _progressBar!!.visibility = View.VISIBLE
            // The spinner is hidden again by whichever of the two observers answers.
            viewModel!!.logout(NewSharedPreference.getInstance().getString(Constants.USER_ID))
        }
    }

    /**
     * Adds an "extra" bundle with "iv_back" = "yes" to the given intent and returns that same
     * intent, so the call can wrap the constructor in place.
     */
    private fun backIntent(intent: Intent): Intent {
        val bundle = Bundle()
        bundle.putString("iv_back", "yes")
        intent.putExtra("extra", bundle)
        return intent
    }

    /**
     * Greets the customer as the side menu does, or offers sign-in.
     */
    fun showCustomer() {
        val preference = NewSharedPreference.getInstance()
        // The signed-in state is read from IS_GUEST. A missing key counts as signed out, as the
        // class comment describes.
        val signedIn = preference.getBoolean(Constants.IS_GUEST)
        if (signedIn) {
            // The greeting reads like "Hi" followed by the stored first and last names, separated
            // by spaces.
            _textUserName!!.text = getString(R.string.hi) + " " + preference.getString(Constants.name) + " " + preference.getString(Constants.lname)
            _textUserEmail!!.text = preference.getString(Constants.EMAIL)
        } else {
            _textUserName!!.text = getString(R.string.myAccount)
            _textUserEmail!!.text = getString(R.string.account_not_signed_in)
        }
        // Profile, orders and sign-out show only when signed in, and sign-in only when signed out.
        // The settings row is never hidden here.
        val rowVisibility = if (signedIn) View.VISIBLE else View.GONE
        _relativeMyProfile!!.visibility = rowVisibility
        _relativeMyOrders!!.visibility = rowVisibility
        _relativeSignOut!!.visibility = rowVisibility
        _relativeSignIn!!.visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    fun setUiColor() {
        // A store with its theme must already be selected, since both are dereferenced with !!.
        // Only the toolbar colours are applied here.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
        }
    }
}
