/*
 * Shows a product's reviews as list rows, with parts of each row hidden according to store review
 * settings. On every bind, the adapter parses the settings JSON from shared preferences again and
 * then applies it in a fixed order. First the reviews-enabled and rating-enabled settings control
 * the star bar. Next the verification-label setting controls the verified badge, and then the
 * review's own `verified` flag overrides that badge. Finally `AppListViewHolder.bind` fills in the
 * reviewer, stars, description and date.
 */
package com.prisarix.app155032.Mvvm.adapter.ReviewsProduct

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.Locale

class CustomerAllReviewDetails(
    var listProductReviews: ArrayList<ReviewModelClass>,
    var context: Context
) : RecyclerView.Adapter<CustomerAllReviewDetails.AppListViewHolder>() {
    /**
     * Reassigned on each bind before use, so it always holds the settings from the most recent
     * bind.
     */
    lateinit var settingResponse: List<SettingResponse>

    /**
     * Appends to the current list, so earlier reviews stay and duplicates are kept.
     */
    fun updateAppList(newAppList: List<ReviewModelClass>) {
        listProductReviews.addAll(newAppList)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.new_infulate_product_reviews, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount() = listProductReviews.size


    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {

        settingResponse = ArrayList()
        val responseSettingData = NewSharedPreference.getInstance().getString("responseSettingData")
        val obj = Gson()
        // Preferences store the settings as a JSON array of `SettingResponse` objects, which are
        // decoded afresh for every row.
        val settingResponse2 =
            obj.fromJson(responseSettingData, Array<SettingResponse>::class.java)
        var response = settingResponse2.toList()

        settingResponse = response




        // The star bar shows when reviews are enabled and woocommerce_enable_review_rating is
        // "yes"; it is hidden when either is off or the rating setting is missing.
        try {
                // When several entries share the id, the last one wins; with no matching entry,
                // the star bar keeps whatever visibility the recycled view had.
                for (i in 0 until settingResponse.size) {
                    if (settingResponse[i].id == "woocommerce_enable_reviews"){
                        if(settingResponse[i].value.toString() == "yes"){
                            holder._ratingStar.visibility = View.VISIBLE
                        }else{
                            holder._ratingStar.visibility = View.GONE
                        }

                    }



                }
            var rating = ""

            // The rating check runs after the enable loop, so "no" here hides the stars even when
            // reviews are enabled.
            for (i in 0 until response.size) {
                if (response[i].id == "woocommerce_enable_review_rating"){
                    rating =response[i].value.toString()


                }
            }
            if(rating != "yes"){
                holder._ratingStar.visibility = View.GONE
            }
        }catch (e : Exception){
        }

        try {
            for (i in 0 until settingResponse.size) {
                if (settingResponse[i].id == "woocommerce_review_rating_verification_label"){
                    if(settingResponse[i].value.toString() == "yes"){
                        holder._linearLayoutVerified.visibility = View.VISIBLE
                    }else{
                        holder._linearLayoutVerified.visibility = View.GONE
                    }

                }

            }
        }catch (e : Exception){
        }
        // This decides the badge last. For example, a label setting of "yes" with `verified` false
        // gives GONE, and a setting of "no" with `verified` true gives VISIBLE. The setting's
        // result stands only when `verified` is null, because the `!!` then throws and the
        // exception is swallowed.
        try {
            if(listProductReviews[position].verified!! == true){
                holder._linearLayoutVerified.visibility = View.VISIBLE
            }else{
                holder._linearLayoutVerified.visibility = View.GONE
            }
        }catch (e :Exception){
        }

        val portalAppModel = listProductReviews[position]
        portalAppModel.let {
            holder.bind(portalAppModel, context)
        }


    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var _ratingUserName = view.findViewById<TextView>(R.id._ratingUserName)
        var _ratingStar = view.findViewById<AppCompatRatingBar>(R.id._ratingStar)
        var _linearLayoutVerified = view.findViewById<LinearLayout>(R.id._linearLayoutVerified)
        var _textReviewDescription = view.findViewById<TextView>(R.id._textReviewDescription)
        var _textReviewDate = view.findViewById<TextView>(R.id._textReviewDate)
        val f = NumberFormat.getNumberInstance(Locale.ENGLISH)


        fun bind(portalAppModel: ReviewModelClass, context: Context) {
            _ratingUserName.text = portalAppModel.reviewer.toString()
            // The rating is turned into text and parsed as a Float, so a rating of 4 becomes 4.0f
            // stars.
            _ratingStar.rating = portalAppModel.rating.toString().toFloat()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Opening `<p>` tags and `<br />` breaks are removed before parsing, so the text
                // has no leading paragraph gap or forced line breaks. Other markup still renders,
                // because the styled result is set directly.
                _textReviewDescription.text = Html.fromHtml(portalAppModel.review.toString().replace("<p>","").replace("<br />",""),
                    HtmlCompat.FROM_HTML_MODE_LEGACY);
            } else {
                _textReviewDescription.text = Html.fromHtml(portalAppModel.review.toString().replace("<p>","").replace("<br />",""));
            }

            // The `T` separator becomes a space before `Helper.ChangeDateToString` formats the
            // creation date.
            _textReviewDate.text = Helper.ChangeDateToString(portalAppModel.date_created.toString().replace("T", " "))



        }
    }
}
