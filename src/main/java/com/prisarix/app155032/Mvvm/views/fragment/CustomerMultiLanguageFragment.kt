/*
 * Shows a fixed list of languages in a RecyclerView and saves the one the user taps. The fragment
 * is its own SelectMultiLanguage listener, which it hands to the adapter together with the "lang"
 * string read from the host activity's intent. When the adapter reports a tap, languageClick
 * writes the code to NewSharedPreference and finishes the host activity. The toolbar is coloured
 * from the selected store's theme. onViewCreated must set the listener before initViews, and
 * initViews must run before setUiColor, which uses the toolbar views that initViews looks up.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisarix.app155032.Mvvm.adapter.MultiLanguage.CustomerMultiLanguageAdapter
import com.prisarix.app155032.Mvvm.model.CustomerLanguageModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.prisarix.app155032.Mvvm.presenter.SelectMultiLanguage
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

class CustomerMultiLanguageFragment : Fragment(), SelectMultiLanguage {
    internal lateinit var languageItemsRecyclerView: RecyclerView


    var adapterLanguageItems: CustomerMultiLanguageAdapter? = null


    /**
     * Set to this in onViewCreated; initViews asserts it is non-null, so it has to be assigned
     * before initViews runs.
     */
    var languageClick: SelectMultiLanguage? = null


    companion object {

        fun newInstance(): Fragment {
            return CustomerMultiLanguageFragment()
        }
    }

    internal var language_code = ""
    /**
     * Stays the empty string when the host intent has no "extra" bundle, because that failure is
     * caught in onViewCreated.
     */
    var lang: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_customer_multi_language, container, false)
    }

    private var baseStyle: BaseStyle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        languageClick = this

        Log.e("LanguageCodeFromSharedPref",NewSharedPreference.getInstance().getString(Constants.languageCode))


        // The read is wrapped so that a missing "extra" bundle leaves lang at its initial value
        // instead of ending the screen with an exception.
        try {
            lang = requireActivity().intent.getBundleExtra("extra")!!.getString("lang")
            Log.e("langur", lang!!)
        }catch (e:Exception){

        }


        // setUiColor dereferences the toolbar fields with !!, so it can only run after initViews
        // has assigned them.
        initViews(view)

        setUiColor()

    }


    fun initViews(v: View) {

        // The adapter starts with an empty list and receives the languages only at the end of this
        // method, after it is attached to the RecyclerView.
        adapterLanguageItems = CustomerMultiLanguageAdapter(
            requireActivity(),
            ArrayList(),
            languageClick!!,
            lang!!
        )

        _imageBack = v.findViewById(R.id.toolbar_back)
        relateBack = v.findViewById(R.id.relate_back)
        _relativeToolbar = v.findViewById(R.id.relate_toolbar)
        _toolbarHeading = v.findViewById(R.id.toolbar_heading)
        _toolbarHeading!!.text = getString(R.string.language_title)


        // Finishing the host activity is the only way back; the cast assumes the fragment's
        // context is an Activity.
        relateBack!!.setOnClickListener {
            (context as Activity).finish()
        }


        languageItemsRecyclerView = v.findViewById(R.id.recycler)

        // Each entry takes an English name, a native name and a code, and the code is the value
        // later stored on selection.
        val languages = arrayOf(
            CustomerLanguageModel("Arabic", "عربي", "ar-ar"),
            CustomerLanguageModel("Catalan", "Català", "ca-ca"),
            CustomerLanguageModel("Catalan (Balear)", "Català (Balear)", "ca-bal"),
            CustomerLanguageModel("Chinese (China)", "简体中文", "zh-cn"),
            CustomerLanguageModel("Chinese (Hong Kong)", "香港中文版", "ab-bc"),
            CustomerLanguageModel("Chinese (Taiwan)", "繁體中文", "ab"),
            CustomerLanguageModel("Dutch", "Nederlands", "nl-nl"),
            CustomerLanguageModel("Dutch (Belgium)", "Nederlands (België)", "nl-be"),
            CustomerLanguageModel("Danish", "Dansk", "da-dk"),
            CustomerLanguageModel("English (Australia)", "English (Australia)", "en-au"),
            CustomerLanguageModel("English (Canada)", "English (Canada)", "en-ca"),
            CustomerLanguageModel("English (New Zealand)", "English (New Zealand)", "en-nz"),
            CustomerLanguageModel("English (South Africa)", "English (South Africa)", "en-za"),
            CustomerLanguageModel("English (UK)", "English (UK)", "en-gb"),
            CustomerLanguageModel("English (United States)", "English (United States)", "en-us"),
            CustomerLanguageModel("French (Belgium)", "Français de Belgique", "fr-be"),
            CustomerLanguageModel("French (Canada)", "Français du Canada", "fr-ca"),
            CustomerLanguageModel("French (France)", "Français", "fr-fr"),
            CustomerLanguageModel("German", "Deutsch", "de-de"),
            CustomerLanguageModel("German (Switzerland)", "Deutsch (Schweiz)", "de-ch"),
            CustomerLanguageModel("Hebrew", "עִבְרִית", "iw-il"),
            CustomerLanguageModel("Hindi", "हिन्दी", "hi-in"),
            CustomerLanguageModel("Spanish (Argentina)", "Español de Argentina", "es-ar"),
            CustomerLanguageModel("Italian", "Italiano", "it-it"),
            CustomerLanguageModel("Japanese", "日本語", "ja"),
            CustomerLanguageModel("Korean", "한국어", "ko-kr"),
            CustomerLanguageModel("Polish", "Polskie", "pl-pl"),
            CustomerLanguageModel("Persian", "فارسی", "fa-ir"),
            CustomerLanguageModel("Persian (Afghanistan)", "فارسی (افغانستان)", "fa-af"),
            CustomerLanguageModel("Portuguese (Brazil)", "Português do Brasil", "pt-br"),
            CustomerLanguageModel("Portuguese (Portugal)", "Português", "pt-pt"),
            CustomerLanguageModel("Russian", "Русский", "ru-ru"),
            CustomerLanguageModel("Spanish (Chile)", "Español de Chile", "es-cl"),
            CustomerLanguageModel("Spanish (Colombia)", "Español de Colombia", "es-co"),
            CustomerLanguageModel("Spanish (Costa Rica)", "Español de Costa Rica", "es-cr"),
            CustomerLanguageModel("Spanish (Guatemala)", "Español de Guatemala", "es-gt"),
            CustomerLanguageModel("Spanish (Mexico)", "Español de México", "es-mx"),
            CustomerLanguageModel("Spanish (Peru)", "Español de Perú", "es-pe"),
            CustomerLanguageModel("Spanish (Puerto Rico)", "Español de Puerto Rico", "es-pr"),
            CustomerLanguageModel("Spanish (Spain)", "Español", "es"),
            CustomerLanguageModel("Spanish (Uruguay)", "Español de Uruguay", "es-uy"),
            CustomerLanguageModel("Spanish (Venezuela)", "Español de Venezuela", "es-ve"),
            CustomerLanguageModel("Swedish", "Svenska", "sv-se"),
            CustomerLanguageModel("Swiss German", "Schwyzerdütsch", "gsw"),
            CustomerLanguageModel("Thai", "ไทย", "th-th"),
            CustomerLanguageModel("Turkish", "Türkçe", "tr-tr"),
            CustomerLanguageModel("Vietnamese", "Tiếng Việt", "vi-vi")
        )

        // The sort uses the English name, so display order does not follow the array: "Spanish
        // (Argentina)" moves from between Hindi and Italian to just after "Russian", ahead of
        // "Spanish (Chile)".
        val sortedLanguages = languages.sortedBy { it.name }.toTypedArray()

        val layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL, false
        )
        languageItemsRecyclerView.layoutManager = layoutManager
        languageItemsRecyclerView.adapter = adapterLanguageItems
        // The list is pushed only after the layout manager and adapter are set, so the first
        // layout already shows the languages.
        adapterLanguageItems!!.updateLanguageList(sortedLanguages)


    }

    var _imageBack: ImageView? = null
    var relateBack: RelativeLayout? = null
    var _relativeToolbar: RelativeLayout? = null
    var _toolbarHeading: TextView? = null

    /**
     * The selected store and its theme are required, and a missing one throws; a missing
     * base_style only skips the colouring. Each colour string goes through Helper.colorcodeverify
     * before Color.parseColor, which throws for a string it cannot parse.
     */
    fun setUiColor() {

        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore

        val theme = selectedNewStore!!.theme
        baseStyle = theme!!.base_style

        if (baseStyle != null) {
            _relativeToolbar!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            // The secondary header colour tints both the back arrow and the heading text, while
            // the primary colour fills the toolbar background.
            val back = _imageBack!!.drawable
            back.setTint(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))

            _toolbarHeading!!.setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color
                    )
                )
            )
        }

    }

    /**
     * The chosen code is stored under Constants.languageCode, where the side menu and the product
     * list read it, before the activity finishes.
     */
    override fun languageClick(code: String) {
        // The code is kept on the fragment as well as saved to shared preferences.
        language_code = code
        NewSharedPreference.getInstance().putString(Constants.languageCode, code)

        // The activity finishes only after the write, so any screen shown next can already read
        // the new code.
        Log.e("LanguageCode : ",code)
        (context as Activity).finish()
    }

}
