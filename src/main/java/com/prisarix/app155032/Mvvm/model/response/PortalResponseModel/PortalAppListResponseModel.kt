package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The apps of a portal user.
 */
data class PortalAppListResponseModel(

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("data")
    @Expose
    var data: List<App>? = null,

) {
    /**
     * One app: its name, its client keys and the store it reads.
     */
    data class App(

        @SerializedName("id")
        @Expose
        var id: String? = null,

        @SerializedName("app_name")
        @Expose
        var app_name: String? = null,

        @SerializedName("client_id")
        @Expose
        var client_id: String? = null,

        @SerializedName("client_secret")
        @Expose
        var client_secret: String? = null,

        @SerializedName("store_url")
        @Expose
        var store_url: String? = null,

        @SerializedName("default_data")
        @Expose
        var default_data: DataStore? = null,

    )
}
