package com.prisarix.app155032.Utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Small helpers the screens share: theme colours, dates, the network and the keyboard.
 */
object Helper {

    /** Used where the store gives no colour or one that cannot be read. */
    private const val DEFAULT_COLOR = "#000000"

    private val HEX_COLOR = Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

    /**
     * The colour as given when Color.parseColor accepts it ("#RRGGBB" or "#AARRGGBB"), else
     * DEFAULT_COLOR.
     */
    fun colorcodeverify(color: String?): String {
        return if (color != null && HEX_COLOR.matches(color)) color else DEFAULT_COLOR
    }

    /**
     * Colours the shared toolbar (layout_blog_toolbar) under view from the selected store's base
     * style: the bar, its back arrow and its heading.
     */
    fun setToolbarColors(view: View) {
        val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        view.findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
            Color.parseColor(colorcodeverify(baseStyle?.header_primary_color))
        )
        val secondary = Color.parseColor(colorcodeverify(baseStyle?.header_secondary_color))
        view.findViewById<ImageView>(R.id._imageBack).drawable.setTint(secondary)
        view.findViewById<TextView>(R.id._tootlbarHeading).setTextColor(secondary)
    }

    /**
     * "2026-12-17 10:30:00" becomes "17 Dec 2026"; text that is not such a date comes back as it
     * is.
     */
    fun ChangeDateToString(date: String): String {
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)
            if (parsed == null) date else SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /** The text of an HTML fragment (a store message, a title), without its tags. */
    fun stripHtml(html: String?): String {
        return Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    /** true when the device has a connected network. */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Hides the soft keyboard of the activity's focused view. */
    fun closeKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
