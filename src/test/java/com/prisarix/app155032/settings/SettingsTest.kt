/*
 * Covers the settings screen's paths to the language picker and to web pages. One test rotates the
 * picker and backs out of it, and one picks a language from the sorted list and checks that
 * building the side menu applies it to Locale's default. A third checks the URLs that the terms,
 * product and side-menu web screens load from their intents. The default locale is saved and put
 * back after each test, because the language test changes it.
 */
package com.prisarix.app155032.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.prisarix.app155032.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.prisarix.app155032.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.prisarix.app155032.Mvvm.views.activity.CustomerProductWevView
import com.prisarix.app155032.Mvvm.views.activity.WebViwActivity.CustomerSideMenuWebViewActivity
import com.prisarix.app155032.Mvvm.views.activity.WebViwActivity.CustomerTermsAndConditionActivity
import com.prisarix.app155032.R
import com.prisarix.app155032.StoreTest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import java.util.Locale

/** Settings to the language picker and to the store's terms. */
class SettingsTest : StoreTest() {
    /**
     * JUnit builds a new instance for each test, so this captures the default locale just before
     * that test runs.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() {
        // Putting the locale back keeps a language chosen in one test from reaching the others.
        Locale.setDefault(locale)
    }

    @Test
    fun afterARotationOneBackClosesTheLanguagePicker() {
        loadStore()
        val intent = withBack(CustomerMultilanguageActivity::class.java).putExtra("extra", Bundle().apply { putString("lang", "en") })
        // recreate() tears down and rebuilds the activity as a configuration change does, and
        // get() returns the new instance.
        val picker = Robolectric.buildActivity(CustomerMultilanguageActivity::class.java, intent).setup().recreate().get()
        picker.onBackPressed()
        // A single back press must finish the rebuilt picker.
        assertTrue(picker.isFinishing)
    }

    private fun openSettings(): CustomerSettingsActivity =
        Robolectric.buildActivity(CustomerSettingsActivity::class.java, withBack(CustomerSettingsActivity::class.java)).setup().get()

    @Test
    fun aLanguageChosenFromSettingsIsAppliedByTheSideMenu() {
        loadStore()
        // The stored code is expected to reach the picker unchanged in the "lang" extra.
        NewSharedPreference.getInstance().putString(Constants.languageCode, "ar-ar")
        val settings = openSettings()
        settings.findViewById<View>(R.id.relateLanguage).performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals("ar-ar", opened.getBundleExtra("extra")!!.getString("lang"))

        val picker = Robolectric.buildActivity(CustomerMultilanguageActivity::class.java, opened).setup().get()
        val rows = picker.findViewById<RecyclerView>(R.id.recycler)
        // A bound holder at position 1 means at least the first two rows are laid out.
        waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        // Sorted by English name, Arabic comes first and is the current language.
        val arabic = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Arabic", arabic.findViewById<TextView>(R.id._textLanguageName).text.toString())
        assertTrue(arabic.findViewById<RadioButton>(R.id._radioLanguage).isChecked)
        val catalan = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Català", catalan.findViewById<TextView>(R.id._textLanguageNativeName).text.toString())
        // A click stores the row's code in the same doubled form as "ar-ar" and closes the picker.
        catalan.performClick()
        assertTrue(picker.isFinishing)
        assertEquals("ca-ca", NewSharedPreference.getInstance().getString(Constants.languageCode))

        // Only building the side menu applies the stored code; the resulting "ca" default is
        // undone by restoreLocale.
        Robolectric.buildActivity(CustomerSideMenuFromBottomNaviagtionActivity::class.java).setup()
        assertEquals("ca", Locale.getDefault().language)
    }

    @Test
    fun webScreensLoadTheStoresTermsAndTheLinksTheyAreGiven() {
        loadStore()
        val settings = openSettings()
        settings.findViewById<View>(R.id.relateTerms).performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(CustomerTermsAndConditionActivity::class.java.name, opened.component!!.className)
        val terms = Robolectric.buildActivity(CustomerTermsAndConditionActivity::class.java, opened).setup().get()
        val web = terms.findViewById<WebView>(R.id._webViewCustomerTermsAndCondition)
        // lastLoadedUrl on the WebView's shadow records the URL given to loadUrl, here the store's
        // terms page.
        assertEquals("http://localhost:8765/web/page/terms-and-conditions", shadowOf(web).lastLoadedUrl)

        // The product web screen reads "link" from the "extra" bundle, while the side-menu web
        // screen below reads a plain "url" extra.
        val product = Robolectric.buildActivity(CustomerProductWevView::class.java, Intent(settings, CustomerProductWevView::class.java)
            .putExtra("extra", Bundle().apply { putString("link", "http://localhost:8765/web/product/101") })).setup().get()
        assertEquals("http://localhost:8765/web/product/101", shadowOf(product.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val page = Robolectric.buildActivity(CustomerSideMenuWebViewActivity::class.java, Intent(settings, CustomerSideMenuWebViewActivity::class.java)
            .putExtra("url", "http://localhost:8765/web/page/about-us")).setup().get()
        assertEquals("http://localhost:8765/web/page/about-us", shadowOf(page.findViewById<WebView>(R.id._webViewCustomerTermsAndCondition)).lastLoadedUrl)
    }
}
