/*
 * Shows the apps of a portal account and passes the tapped app's credentials and name to a
 * PortalAppListClick callback. The caller owns the list, and updateAppList makes it grow. Each
 * bind sets the name and a listener over the app captured for that row.
 */
package com.prisarix.app155032.Mvvm.adapter.Portal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.prisarix.app155032.Mvvm.presenter.PortalAppListClick
import com.prisarix.app155032.R

/**
 * The portal user's apps. A tap hands the app's client id, client secret and name to
 * portalAppListClick.
 */
class PortalAppListAdapter(
    var appList: ArrayList<PortalAppListResponseModel.App>,
    var context: Context,
    val portalAppListClick: PortalAppListClick
) : RecyclerView.Adapter<PortalAppListAdapter.AppListViewHolder>() {

    /**
     * Adds to the end of the list and redraws it.
     */
    fun updateAppList(newAppList: List<PortalAppListResponseModel.App>) {
        // Nothing is cleared or deduplicated, so loading the same response twice lists every app
        // twice.
        appList.addAll(newAppList)
        // All rows are bound again rather than only the appended range.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.infulate_portal_app, parent, false)
        )
    }

    override fun getItemCount(): Int = appList.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val app = appList[position]
        holder._portalappName.text = app.app_name
        holder._relativePortalApp.setOnClickListener {
            // Each field goes through toString, so a null field reaches the callback as the text
            // "null", not as null.
            portalAppListClick._portalAppListClickListener(
                app.client_id.toString(),
                app.client_secret.toString(),
                app.app_name.toString()
            )
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _relativePortalApp = view.findViewById<RelativeLayout>(R.id._relativePortalApp)
        var _portalappName = view.findViewById<TextView>(R.id._portalappName)
    }
}
