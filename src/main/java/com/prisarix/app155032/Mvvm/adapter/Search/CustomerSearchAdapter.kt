/*
 * Lists past search terms as rows and forwards taps to two callbacks supplied by the owner.
 * Tapping a row calls searchClick with the fixed first argument "1" and the term. Tapping the
 * clear area calls remove with the term. The adapter does not change its list itself, so taking a
 * term off the rows is left to whoever handles the callback.
 */
package com.prisarix.app155032.Mvvm.adapter.Search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisarix.app155032.Mvvm.presenter.RemoveSearchItemClick
import com.prisarix.app155032.Mvvm.presenter.SearchItemClick
import com.prisarix.app155032.R

class CustomerSearchAdapter(
    val arrayList: List<String>,
    var searchItemClick: SearchItemClick,
    var removeSearchItemClick: RemoveSearchItemClick
) : RecyclerView.Adapter<CustomerSearchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(com.prisarix.app155032.R.layout.infulate_searchhistory, parent, false)
        return ViewHolder(view)
    }

    /**
     * Listeners are attached again on each bind, so a recycled row reports the term it now shows.
     * Both callbacks receive only the string, so two identical terms look the same to them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = arrayList[position]
        holder.text_search.setText(name)
        holder.rv_clickcard.setOnClickListener {
            searchItemClick.searchClick("1", name)
        }
        holder.iv_clearRelate.setOnClickListener {
            removeSearchItemClick.remove(name)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Looks up the row views once per holder, and the clear click is attached to the
     * iv_clearRelate layout rather than the iv_clear image.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text_search: TextView
        var rv_clickcard: RelativeLayout
        var iv_clear: ImageView
        var iv_clearRelate: RelativeLayout

        init {
            text_search = itemView.findViewById<TextView>(R.id.text_search)
            rv_clickcard = itemView.findViewById<RelativeLayout>(R.id.rv_clickcard)
            iv_clear = itemView.findViewById<ImageView>(R.id.iv_clear)
            iv_clearRelate = itemView.findViewById<RelativeLayout>(R.id.iv_clearRelate)

        }
    }
}
