/*
 * Loads the signed-in customer's details into editable name, email and phone fields and read-only
 * billing and shipping address texts, and sends edits back through CustomerMyAccountViewModel.
 * Three observers share one spinner and one message line: the details response, the save response
 * and the load error. Each of them hides the spinner, and a response without an id is treated as a
 * failure whose message is shown. After a successful save, the form is refilled from the save
 * response itself. formatAddress is also used by CustomerOrderDetailsFragment, so both screens lay
 * out addresses alike.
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
import com.prisarix.app155032.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.prisarix.app155032.Mvvm.model.response.UserDetails.Shipping
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerMyAccountViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * The signed-in customer's details from the store (user/{id}): name, email and phone can be
 * edited and saved (user/profile); the addresses and further details are shown. A saved name
 * also replaces the one sign-in kept, so the greetings follow it.
 */
class CustomerMyProfileFragment : Fragment() {

    companion object {

        fun newInstance(): Fragment {
            return CustomerMyProfileFragment()
        }

        /**
         * One address on several lines; empty parts are left out. The parts are Any (see Shipping).
         */
        fun formatAddress(address: Shipping?): String {
            // A null address gives an empty string, leaving the text view blank.
            if (address == null) return ""
            // Each inner list is one output line. For example, first_name "Ann", postcode "1000",
            // city "Oslo" and every other part null or empty produce "Ann\n1000 Oslo".
            val lines = listOf(
                listOf(address.first_name, address.last_name),
                listOf(address.company),
                listOf(address.address_1),
                listOf(address.address_2),
                listOf(address.postcode, address.city),
                listOf(address.state, address.country)
            )
            // Null parts are dropped, the rest are turned to text and empty ones removed, then
            // lines that end up empty are removed before joining with newlines.
            return lines.map { parts -> parts.mapNotNull { it?.toString() }.filter { it.isNotEmpty() }.joinToString(" ") }
                .filter { it.isNotEmpty() }
                .joinToString("\n")
        }
    }

    private var viewModel: CustomerMyAccountViewModel? = null
    private var baseStyle: BaseStyle? = null

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _editFirstName: EditText? = null
    var _editLastName: EditText? = null
    var _editEmail: EditText? = null
    var _editPhone: EditText? = null
    var _textBillingAddress: TextView? = null
    var _textShippingAddress: TextView? = null
    var _buttonSave: Button? = null
    var _textMessage: TextView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_my_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment; the fetch and the save share this one view model.
        viewModel = ViewModelProvider(this).get(CustomerMyAccountViewModel::class.java)
        initViews(view)
        setUiColor()

        viewModel!!.userDetailsModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // A missing id marks a failed lookup, so its message is shown instead of filling the
            // form.
            if (it.id != null) showDetails(it) else showMessage(it.message)
        }
        viewModel!!.updateProfileModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // Only a response carrying an id counts as saved.
            if (it.id != null) {
                val preference = NewSharedPreference.getInstance()
                // A null name or email is stored as an empty string rather than keeping the
                // earlier value.
                preference.putString(Constants.name, it.first_name ?: "")
                preference.putString(Constants.lname, it.last_name ?: "")
                preference.putString(Constants.EMAIL, it.email ?: "")
                // Refills the form from the response, so it shows what the store returned rather
                // than what was typed.
                showDetails(it)
                showMessage(getString(R.string.account_profile_saved))
            } else {
                showMessage(it.message)
            }
        }
        viewModel!!.defaultLoadError.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            showMessage(getString(R.string.account_no_answer))
        }

        // Shown before the request, and every observer hides it.
        _progressBar!!.visibility = View.VISIBLE
        viewModel!!.fetchUserDetails(NewSharedPreference.getInstance().getString(Constants.USER_ID))
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _editFirstName = v.findViewById(R.id._editFirstName)
        _editLastName = v.findViewById(R.id._editLastName)
        _editEmail = v.findViewById(R.id._editEmail)
        _editPhone = v.findViewById(R.id._editPhone)
        _textBillingAddress = v.findViewById(R.id._textBillingAddress)
        _textShippingAddress = v.findViewById(R.id._textShippingAddress)
        _buttonSave = v.findViewById(R.id._buttonSave)
        _textMessage = v.findViewById(R.id._textMessage)
        _progressBar = v.findViewById(R.id._progressBar)
        _tootlbarHeading!!.text = getString(R.string.account_my_profile)

        relateBack!!.setOnClickListener {
            requireActivity().finish()
        }

        _buttonSave!!.setOnClickListener {
            // The previous message is hidden while the save is pending, so an old result does not
            // linger.
            _progressBar!!.visibility = View.VISIBLE
            _textMessage!!.visibility = View.GONE
            // Every field is trimmed, and an empty field is sent as an empty string.
            viewModel!!.saveProfile(
                CustomerEditProfileRequest(
                    user_id = NewSharedPreference.getInstance().getString(Constants.USER_ID),
                    first_name = _editFirstName!!.text.toString().trim(),
                    last_name = _editLastName!!.text.toString().trim(),
                    email = _editEmail!!.text.toString().trim(),
                    // The store changes only the billing fields sent.
                    billing = Shipping(phone = _editPhone!!.text.toString().trim())
                )
            )
        }
    }

    private fun showDetails(details: CustomerUserDetailsModel) {
        _editFirstName!!.setText(details.first_name ?: "")
        _editLastName!!.setText(details.last_name ?: "")
        _editEmail!!.setText(details.email ?: "")
        // The phone is read from the billing address and converted with toString; a missing
        // billing address or phone gives an empty field.
        _editPhone!!.setText(details.billing?.phone?.toString() ?: "")
        _textBillingAddress!!.text = formatAddress(details.billing)
        _textShippingAddress!!.text = formatAddress(details.shipping)
    }

    private fun showMessage(message: String?) {
        // The message, possibly null, is passed to Helper.stripHtml before display.
        _textMessage!!.text = Helper.stripHtml(message)
        _textMessage!!.visibility = View.VISIBLE
    }

    fun setUiColor() {
        // The !! calls throw when no store is selected or it has no theme; with a null base_style
        // the toolbar and button keep their layout colours.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
            // Each theme colour string passes Helper.colorcodeverify before Color.parseColor,
            // which throws on a string it cannot parse.
            _buttonSave!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_color)))
            _buttonSave!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_text_color)))
        }
    }
}
