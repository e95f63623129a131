package com.prisarix.app155032.Mvvm.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.prisarix.app155032.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.prisarix.app155032.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.prisarix.app155032.Mvvm.views.activity.WebViwActivity.CustomerTermsAndConditionActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import java.util.Locale

/**
 * Settings: rows to the language picker, the store's terms and the account (my account when
 * signed in, else sign-in). The toolbar is tinted from the selected store's theme.
 */
class CustomerSettingsFragment : Fragment() {

    companion object {

        fun newInstance(): Fragment {
            return CustomerSettingsFragment()
        }
    }

    var relateBack: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    var relateLanguage: RelativeLayout? = null
    var relateTerms: RelativeLayout? = null
    var relateAccount: RelativeLayout? = null
    var _textAccount: TextView? = null

    private var baseStyle: BaseStyle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setUiColor()
    }

    override fun onResume() {
        super.onResume()
        // Sign-in or sign-out may have happened on the screens this one opened.
        if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
            _textAccount!!.setText(R.string.myAccount)
        } else {
            _textAccount!!.setText(R.string.account_sign_in)
        }
    }

    fun initViews(v: View) {
        relateBack = v.findViewById(R.id.relateBack)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        relateLanguage = v.findViewById(R.id.relateLanguage)
        relateTerms = v.findViewById(R.id.relateTerms)
        relateAccount = v.findViewById(R.id.relateAccount)
        _textAccount = v.findViewById(R.id._textAccount)
        _tootlbarHeading!!.setText(R.string.settings)

        // The side menu and my account send "iv_back" = "yes"; without it (the bottom menu) there
        // is no back arrow.
        val extra = requireActivity().intent.getBundleExtra("extra")
        if (extra?.getString("iv_back") != "yes") {
            relateBack!!.visibility = View.GONE
        }
        relateBack!!.setOnClickListener {
            (context as Activity).finish()
        }

        // CustomerMultiLanguageFragment reads the current code from "lang" in the "extra" bundle.
        relateLanguage!!.setOnClickListener {
            val intent = Intent(requireActivity(), CustomerMultilanguageActivity::class.java)
            val bundle = Bundle()
            bundle.putString("lang", currentLanguage())
            intent.putExtra("extra", bundle)
            startActivity(intent)
        }

        // CustomerTermsAndConditionActivity loads whatever URL this preference holds.
        relateTerms!!.setOnClickListener {
            val termsLink = NewSharedPreference.getInstance().getSelectedNewStore()!!
                .theme!!.app_settings!!.app_business_details?.terms_and_conditions_url
            NewSharedPreference.getInstance()
                .putString("CustomerTermsAndCondition", termsLink ?: "")
            startActivity(Intent(requireActivity(), CustomerTermsAndConditionActivity::class.java))
        }

        relateAccount!!.setOnClickListener {
            if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
                val intent = Intent(requireActivity(), CustomerMyAccountActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            } else {
                // With location "account", back from sign-in closes it and returns here.
                NewSharedPreference.getInstance().putString(Constants.location, "account")
                startActivity(Intent(requireActivity(), NewCustomerLoginActivity::class.java))
            }
        }
    }

    /**
     * The chosen language, or the device's ("en-us") while none has been chosen.
     */
    private fun currentLanguage(): String {
        val code = NewSharedPreference.getInstance().getString(Constants.languageCode)
        return if (code.isEmpty()) Locale.getDefault().toLanguageTag().lowercase() else code
    }

    /**
     * A selected store and its theme must already be saved in NewSharedPreference, or the !! calls
     * throw.
     */
    fun setUiColor() {
        baseStyle = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
        if (baseStyle != null) {
            Helper.setToolbarColors(requireView())
        }
    }
}
