/*
 * Asks the store to send a password reset for an email address. initViews finds the views and sets
 * up two handlers. The back arrow hands control to the host NewCustomerLoginActivity's
 * customBackPress. The send button rejects an empty address and otherwise shows the spinner and
 * calls forgetPassword. Two observers end a request: one shows the server's message, the other a
 * fixed text when no answer came. setUiColor applies the selected store's theme to the toolbar and
 * the button.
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
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerLoginViewModel
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * Sends an email address to the store's lost-password call and shows its answer, for a known
 * address and for an unknown one alike. Back goes through the host's customBackPress, which
 * shows sign-in again.
 */
class CustomerForgotPasswordFragment : Fragment() {

    companion object {

        fun newInstance(): Fragment {
            return CustomerForgotPasswordFragment()
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    private var viewModel: CustomerLoginViewModel? = null
    private var baseStyle: BaseStyle? = null

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var _editEmail: EditText? = null
    var _buttonSend: Button? = null
    var _textMessage: TextView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CustomerLoginViewModel::class.java)
        // initViews runs before the observers are added because their handlers use the views it
        // looks up.
        initViews(view)
        setUiColor()

        viewModel!!.forgetPasswordResponseModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            // The server's message can contain HTML, which is stripped before display.
            _textMessage!!.text = Helper.stripHtml(it.message)
            _textMessage!!.visibility = View.VISIBLE
        }
        // Any failed request ends with the same fixed text, whatever the cause.
        viewModel!!.defaultLoadError.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            _textMessage!!.text = getString(R.string.account_no_answer)
            _textMessage!!.visibility = View.VISIBLE
        }
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _editEmail = v.findViewById(R.id._editEmail)
        _buttonSend = v.findViewById(R.id._buttonSend)
        _textMessage = v.findViewById(R.id._textMessage)
        _progressBar = v.findViewById(R.id._progressBar)
        _tootlbarHeading!!.text = getString(R.string.account_forgot_password)

        relateBack!!.setOnClickListener {
            (requireActivity() as NewCustomerLoginActivity).customBackPress()
        }

        _buttonSend!!.setOnClickListener {
            // The address is trimmed, so an address typed with surrounding spaces is sent without
            // them, and a field of only spaces counts as empty.
            val email = _editEmail!!.text.toString().trim()
            if (email.isEmpty()) {
                _textMessage!!.text = getString(R.string.account_enter_email)
                _textMessage!!.visibility = View.VISIBLE
            } else {
                _progressBar!!.visibility = View.VISIBLE
                viewModel!!.forgetPassword(email)
            }
        }
    }

    fun setUiColor() {
        // A store with its theme must already be selected, since both are dereferenced with !!.
        // The colour strings go through colorcodeverify before Color.parseColor reads them.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
            _buttonSend!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_color)))
            _buttonSend!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_text_color)))
        }
    }
}
