package com.prisarix.app155032.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the portal's user-app and token requests: whose apps to list.
 */
data class RequestAppListModel(

    @SerializedName("user_id")
    @Expose
    var user_id: String? = null,

)
