/*
 * Lists the portal apps of the signed-in user and switches the app to the one that is tapped.
 * onCreate sets up an empty list and attaches the view model observers. It then reads the saved
 * user and asks for that user's apps, and the response either fills the list or shows the server's
 * message. A tap looks the app up by client id in the list the adapter holds. It writes that app's
 * default data and store link to shared preferences, then opens the home screen and closes this
 * one.
 */
package com.prisarix.app155032.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.Portal.PortalAppListAdapter
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.prisarix.app155032.Mvvm.presenter.PortalAppListClick
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.PortalAppListViewModel
import com.prisarix.app155032.Mvvm.views.activity.MainActivity.NewMainActivity
import com.prisarix.app155032.R
import com.google.gson.Gson

/**
 * The signed-in portal user's apps. Picking one makes its default data the selected store and its
 * store link the one AmsServices uses, then opens the home on it.
 */
class Portal_MyApps_Activity : AppCompatActivity(), PortalAppListClick {
    private var viewModel: PortalAppListViewModel? = null
    var portalAppListAdapter: PortalAppListAdapter? = null
    var _recyclerPortalApps: RecyclerView? = null
    var _progressBarPortalApps: ProgressBar? = null
    var _textNoApps: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_my_apps)
        _recyclerPortalApps = findViewById(R.id._recyclerPortalApps)
        _progressBarPortalApps = findViewById(R.id._progressBarPortalApps)
        _textNoApps = findViewById(R.id._textNoApps)
        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            finish()
        }

        // The list starts empty and the observer replaces it through updateAppList; the activity
        // is passed for both arguments because it is a Context and also the PortalAppListClick
        // that receives taps.
        portalAppListAdapter = PortalAppListAdapter(ArrayList(), this, this)
        _recyclerPortalApps!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        _recyclerPortalApps!!.adapter = portalAppListAdapter

        // The observers are attached here, before the request starts below.
        viewModel = ViewModelProvider(this).get(PortalAppListViewModel::class.java)
        observeViewModel()
        // Portal_Login_Activity keeps the signed-in user under PORTAL_USER.
        val user = Gson().fromJson(
            NewSharedPreference.getInstance().getString(Constants.PORTAL_USER),
            SignUpResponse::class.java
        )
        _progressBarPortalApps!!.visibility = View.VISIBLE
        // With no saved user, Gson yields null, and the request then gets the text "null" as the
        // id; a null user_id gives the same.
        viewModel!!.fetchPortalAppList(user?.user_id.toString())
    }

    private fun observeViewModel() {
        viewModel!!.portalAppListModel.observe(this, Observer { response ->
            _progressBarPortalApps!!.visibility = View.GONE
            if (response.status == 1) {
                // A null data field counts as an empty list, so the "no apps" text shows.
                val apps = response.data ?: emptyList()
                portalAppListAdapter!!.updateAppList(apps)
                _textNoApps!!.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
            } else {
                // Any status other than 1 leaves the current list untouched and only shows the
                // server's message.
                Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
            }
        })
        // Only false is acted on; the bar is shown in onCreate, not here.
        viewModel!!.loading.observe(this, Observer { loading ->
            if (loading == false) _progressBarPortalApps!!.visibility = View.GONE
        })
    }

    /**
     * The app is found by its client id among the listed apps.
     */
    override fun _portalAppListClickListener(clientId: String, clientSecret: String, appName: String) {
        val app: PortalAppListResponseModel.App =
            portalAppListAdapter!!.appList.firstOrNull { it.client_id == clientId } ?: return
        // Both preferences are written before the home screen is started.
        NewSharedPreference.getInstance().setSelectedNewStore(app.default_data)
        // A null store_url is stored as the text "null".
        NewSharedPreference.getInstance().putString(Constants.AMS_WEBSITE_LINK, app.store_url.toString())
        // CLEAR_TOP removes any screens above an existing NewMainActivity in the task, and
        // finish() then removes this screen too.
        startActivity(Intent(this, NewMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        finish()
    }
}
