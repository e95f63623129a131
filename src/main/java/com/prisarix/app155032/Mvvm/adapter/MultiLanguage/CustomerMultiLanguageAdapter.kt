/*
 * Shows the language choices in a RecyclerView and forwards a tap to a SelectMultiLanguage
 * callback. The caller owns the ArrayList, and updateLanguageList makes it grow. Each bind writes
 * the name, the native name and the radio state, and the radio state comes from lang. The adapter
 * never changes lang on a tap, so the checked row moves only when the host updates lang and the
 * rows are bound again.
 */
package com.prisarix.app155032.Mvvm.adapter.MultiLanguage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.CustomerLanguageModel
import com.prisarix.app155032.Mvvm.presenter.SelectMultiLanguage
import com.prisarix.app155032.R

/**
 * Rows of the language picker. The row whose code equals lang (the current language, compared
 * without case) is checked; a tap hands the row's code to selectMultiLanguage.
 */
class CustomerMultiLanguageAdapter(
    var activity: Activity,
    var languageList: ArrayList<CustomerLanguageModel>,
    val selectMultiLanguage: SelectMultiLanguage,
    var lang: String
) : RecyclerView.Adapter<CustomerMultiLanguageAdapter.LanguageViewHolder>() {

    /**
     * Adds the languages to the end of the list and redraws it.
     */
    fun updateLanguageList(newLanguageList: Array<CustomerLanguageModel>) {
        // Nothing is cleared first, so passing the same array twice shows each language twice.
        languageList.addAll(newLanguageList)
        // Every row is bound again, so a changed lang also reaches rows that are already on
        // screen.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.infulate_multi_language, parent, false)
        )
    }

    override fun getItemCount(): Int = languageList.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languageList[position]
        holder.bind(language, lang)
        holder._relativeLanguage.setOnClickListener {
            // The listener captures this row's language at bind time. If code is null, toString()
            // passes the text "null".
            selectMultiLanguage.languageClick(language.code.toString())
        }
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The four views are looked up once per holder and reused each time the holder is bound.
         */
        var _relativeLanguage = view.findViewById<RelativeLayout>(R.id._relativeLanguage)
        var _textLanguageName = view.findViewById<TextView>(R.id._textLanguageName)
        var _textLanguageNativeName = view.findViewById<TextView>(R.id._textLanguageNativeName)
        var _radioLanguage = view.findViewById<RadioButton>(R.id._radioLanguage)

        fun bind(language: CustomerLanguageModel, lang: String) {
            _textLanguageName.text = language.name
            _textLanguageNativeName.text = language.nativeName
            // For example, lang "EN" and code "en" check the radio. Because the state is set on
            // every bind, a recycled row never keeps an old check.
            _radioLanguage.isChecked = lang.equals(language.code.toString(), ignoreCase = true)
        }
    }
}
