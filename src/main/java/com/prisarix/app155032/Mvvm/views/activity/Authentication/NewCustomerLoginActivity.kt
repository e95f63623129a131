/*
 * Runs the customer sign-in screen in R.id.container and decides how back press leaves it.
 * onCreate reads the "location" preference, adds the sign-in fragment on first creation and
 * colours the status bar from the store theme. Back from forgot-password commits a new sign-in
 * fragment. Back from sign-in clears whichever origin flag is set ("location" equal to "cart" or
 * "account", or "bottom") and finishes. With no flag set it first opens NewMainActivity when the
 * store allows guest browsing. Any other fragment simply finishes the activity.
 */
package com.prisarix.app155032.Mvvm.views.activity.Authentication

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.AppSettings
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.GeneralSettings
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.Theme
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewConstants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.Mvvm.views.fragment.CustomerForgotPasswordFragment
import com.prisarix.app155032.Mvvm.views.fragment.CustomerSigninFragment
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import com.prisarix.app155032.databinding.ActivityCustomerLoginBinding

class NewCustomerLoginActivity : AppCompatActivity() {
    /**
     * Set in onCreate through DataBindingUtil; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerLoginActivityBinding: ActivityCustomerLoginBinding
    private var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    /**
     * Read once in onCreate and kept for customBackPress, whose sign-in branch dereferences it
     * with !!, so a null here makes that branch throw.
     */
    private var location: String? = null
    private fun getFragment(): Fragment? {
        return CustomerSigninFragment.newInstance()
    }

    fun getMFragment(): Fragment? {
        return mFragment
    }

    fun setMFragment(mFragment: Fragment?) {
        this.mFragment = mFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customerLoginActivityBinding=DataBindingUtil.setContentView(this, R.layout.activity_customer_login)
        try {
            location = NewSharedPreference.getInstance().getString(Constants.location)
            // If getString returns null, location is already null and this !! throws; the catch
            // only prints the trace, so location stays null.
            Log.e("Location", location!!)
        }
        catch(e: Exception)
        {
            e.printStackTrace()
        }
        // The fragment is committed before the status bar colour is applied; after a recreation
        // the fragment manager restores it.
        if (savedInstanceState == null) addFrag()
        setUiColor()
    }

    fun setUiColor() {
        // Both !! throw NullPointerException when no store is selected or the store has no theme.
        val newStore: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme: Theme = newStore.theme!!
        baseStyle=theme.base_style
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Color.parseColor throws IllegalArgumentException if the string returned by
        // Helper.colorcodeverify is not a parsable colour.
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))

    }

    /**
     * The type check chooses the path. A CustomerSigninFragment leads to committing a fresh
     * sign-in instance tagged NewConstants.customerSignInFrag with a back stack entry. Any other
     * fragment replaces the container with mFragment itself, with no back stack entry.
     */
    fun addFrag() {
        mFragment = getFragment()
        if (mFragment != null) {
            if (mFragment is CustomerSigninFragment) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        CustomerSigninFragment.newInstance(),
                        NewConstants.customerSignInFrag
                    )
                    .addToBackStack(NewConstants.customerSignInFrag)
                    .commit()
            }
            else
            {
                val transaction =
                    supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, mFragment!!)
                    .commit()
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so the system never pops the fragment back stack
        // here; every outcome comes from customBackPress.
        customBackPress()
    }

    fun customBackPress() {
        val fm = supportFragmentManager
        // The branch is chosen by whichever fragment currently sits in the container; an empty
        // container gives null and falls to the final else.
        val currentfrag = fm.findFragmentById(R.id.container)
        val transaction = fm.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (currentfrag is CustomerSigninFragment) {
            // Example: location "cart" clears the preference to "" and finishes, so a later
            // sign-in opened from elsewhere does not match it; "account" does the same.
            if (location!! == "cart") {
                NewSharedPreference.getInstance().putString(Constants.location, "")
                finish()

            } else if (location!! == "account") {
                NewSharedPreference.getInstance().putString(Constants.location, "")
                finish()

            } else if (NewSharedPreference.getInstance().getString("bottom") == "bottom") {

                // The flag is reset before finishing, so the next back from sign-in takes this
                // branch only if "bottom" has been set again.
                NewSharedPreference.getInstance().putString("bottom", "")
                finish()


            } else {
                // Reached when no origin flag matched; a null at any link of the theme,
                // app_settings, general_settings and guest_browsing_allowed_bool chain throws at
                // its !!.
                val newStore: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
                val theme: Theme = newStore.theme!!
                val appSetting: AppSettings = theme.app_settings!!
                val generalSetting: GeneralSettings = appSetting.general_settings!!
                val guestBrowsingAllowedBool: Int = generalSetting.guest_browsing_allowed_bool!!
                // A value of 1 opens NewMainActivity and then closes this screen; any other value,
                // such as 0, only closes it.
                if (guestBrowsingAllowedBool==1)
                {
                    startActivity(Intent(this, NewMainActivity::class.java))
                    finish()
                }
                else
                {
                    finish() }
            }

        }
        else if (currentfrag is CustomerForgotPasswordFragment)
        {
            // This leaves the forgot-password screen by committing a new sign-in fragment with
            // another back stack entry, rather than popping the stack.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    CustomerSigninFragment.newInstance(),
                    NewConstants.customerSignInFrag
                ).addToBackStack(NewConstants.customerSignInFrag)
                .commit()

        }
        else {

            // Any other fragment, or an empty container, closes the activity.
            finish()

        }

    }
}
