package com.prisarix.app155032

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity

import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import store.StoreServer

/**
 * Base of the app's tests: before each test the store replacement (stubs/store) runs on
 * localhost:8765 with its data fresh, and the app's preferences are empty.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StoreTest {

    @Before
    fun startStore() {
        StoreServer.ensureStarted()
        StoreServer.reset()
        RuntimeEnvironment.getApplication().getSharedPreferences("NewSharedPreference", Context.MODE_PRIVATE)
            .edit().clear().commit()
    }

    /**
     * Does what the launcher does first: loads the store's default data through AmsServices,
     * keeps it as the selected store and saves the store link.
     */
    fun loadStore(): DataStore {
        val store = AmsServices().getDefaultData().blockingGet()
        NewSharedPreference.getInstance().setSelectedNewStore(store)
        NewSharedPreference.getInstance().putString(
            Constants.AMS_WEBSITE_LINK,
            RuntimeEnvironment.getApplication().getString(R.string.store_url)
        )
        return store
    }

    /** An intent for target whose "extra" asks for the back button ("iv_back" = "yes"). */
    fun withBack(target: Class<*>): Intent = Intent(RuntimeEnvironment.getApplication(), target)
        .putExtra("extra", Bundle().apply { putString("iv_back", "yes") })

    /** Starts the launcher as a device does and waits until its dashboard shows. */
    fun startHome(): NewMainActivity {
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
        waitUntil(15000) { home.findViewById<LinearLayout>(R.id._linearDashboard).childCount > 0 }
        return home
    }

    /**
     * Runs the main looper (where the view models' Rx results arrive) until condition holds;
     * fails the test after timeoutMs.
     */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Condition not met within $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
