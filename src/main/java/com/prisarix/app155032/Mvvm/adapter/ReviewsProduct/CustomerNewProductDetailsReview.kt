/*
 * Shows a product's customer reviews in a RecyclerView, with one row per review model. On every
 * bind it reads the store settings JSON saved under "responseSettingData" in NewSharedPreference
 * and parses it with Gson. Three switches from those settings show or hide the rating bar and the
 * verified label. After that, the review's own verified flag can override the label. The holder's
 * bind then fills in the reviewer name, star rating, HTML-rendered text and reformatted creation
 * date, while updateAppList appends to the same list the adapter counts and binds from.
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
import androidx.recyclerview.widget.RecyclerView
import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds the review list by reference, and settingResponse is rebuilt on every bind rather than
 * kept between binds.
 */
class CustomerNewProductDetailsReview(var listProductReviews:  ArrayList<ProductReviewsResponseModel>,var context: Context): RecyclerView.Adapter<CustomerNewProductDetailsReview.AppListViewHolder>() {
    lateinit var settingResponse:List<SettingResponse>

    /**
     * Appends to the end of the current list, so existing reviews keep their positions; duplicates
     * are not filtered out.
     */
    fun updateAppList(newAppList:List<ProductReviewsResponseModel>) {
        listProductReviews!!.addAll(newAppList)
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): AppListViewHolder =
        AppListViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.new_infulate_product_reviews, viewGroup, false)
        )

    override fun getItemCount() = listProductReviews!!.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        settingResponse =  ArrayList<SettingResponse>()
        val responseSettingData =
            NewSharedPreference.getInstance()
                .getString("responseSettingData")
        // Parses the stored JSON array into SettingResponse entries, and each entry's id and text
        // value are checked below.
        val settingArray =
            Gson().fromJson(responseSettingData, Array<SettingResponse>::class.java)
        settingResponse  = settingArray.toList()


//Review Status
        try {
            // Only the entry with this id changes the star bar, and any value other than "yes"
            // hides it. If no entry matches, a recycled row keeps the visibility it had before.
            for(i in 0 until  settingResponse.size ){
                if(settingResponse[i].id == "woocommerce_enable_reviews") {
                    if (settingResponse[i].value.toString() == "yes") {
                        holder._ratingStar.visibility = View.VISIBLE
                    } else {
                        holder._ratingStar.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }

        //Rating Status
        try {
            // Runs after the loop above and sets the same view, so when both ids are present this
            // rating switch decides the star bar's final visibility.
            for(i in 0 until  settingResponse.size ){
                if(settingResponse[i].id == "woocommerce_enable_review_rating") {
                    if (settingResponse[i].value.toString() == "yes") {
                        holder._ratingStar.visibility = View.VISIBLE
                    } else {
                        holder._ratingStar.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }
       //Verified Mark status
        try {
            // Sets the verified label from the store-wide switch, and the per-review check below
            // may overwrite it.
            for(i in 0 until  settingResponse.size ){
                if(settingResponse[i].id == "woocommerce_review_rating_verification_label") {
                    if (settingResponse[i].value.toString() == "yes") {
                        holder._linearLayoutVerified.visibility = View.VISIBLE

                    } else {
                        holder._linearLayoutVerified.visibility = View.GONE

                    }
                }
            }
        } catch (e: Exception) {
        }
        try {
            // Applied last, so a non-null verified flag wins over the setting: true shows the
            // label and false hides it. A null flag throws at !!, the exception is caught, and the
            // setting's choice stays.
            when(listProductReviews[position].verified!!){
                true ->{
                    holder._linearLayoutVerified.visibility = View.VISIBLE

                }else->{
                    holder._linearLayoutVerified.visibility = View.GONE
            }
        }
        } catch (e: Exception) {
            }

        holder.bind(listProductReviews[position], context)
    }


    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _ratingUserName : TextView = view.findViewById(R.id._ratingUserName)
        var _ratingStar : AppCompatRatingBar = view.findViewById(R.id._ratingStar)
        var _linearLayoutVerified:LinearLayout = view.findViewById(R.id._linearLayoutVerified)

        var _textReviewDescription : TextView = view.findViewById(R.id._textReviewDescription)
        var _textReviewDate: TextView = view.findViewById(R.id._textReviewDate)
   val f: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)

        fun bind(portalAppModel :ProductReviewsResponseModel, context: Context) {

            _ratingUserName.text =  portalAppModel.reviewer.toString()
                // Converts through the string form, so a rating of 4 becomes 4.0f; text that is
                // not a number throws.
                _ratingStar.rating = portalAppModel.rating.toString().toFloat()
            // Html.fromHtml with a mode flag exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Removes opening <p> tags and <br /> breaks before parsing, so those gaps and
                // line breaks do not render; fromHtml still interprets any other tags.
                _textReviewDescription.text = Html.fromHtml(portalAppModel.review.toString().replace("<p>","").replace("<br />",""), Html.FROM_HTML_MODE_LEGACY)
            } else {
                _textReviewDescription.text = Html.fromHtml((portalAppModel.review.toString().replace("<p>","").replace("<br />","")))
            }
             // Replaces every "T" in the timestamp with a space, so the date and time become
             // space-separated before Helper.ChangeDateToString formats them.
             _textReviewDate.text= Helper.ChangeDateToString(portalAppModel.date_created.toString().replace("T" , " "))


        }
    }

}
