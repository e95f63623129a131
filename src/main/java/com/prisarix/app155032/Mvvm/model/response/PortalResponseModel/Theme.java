package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store's theme: colours (base_style), the app's settings, ads and plan add-ons. Java with
 * getters, because the code reads both getBase_style() and .base_style.
 */
public class Theme {

    @SerializedName("base_style")
    @Expose
    private BaseStyle base_style;

    @SerializedName("app_settings")
    @Expose
    private AppSettings app_settings;

    @SerializedName("app_monetization")
    @Expose
    private AppMonetization app_monetization;

    @SerializedName("subscription_add_ons")
    @Expose
    private SubscriptionAddOns subscription_add_ons;

    public BaseStyle getBase_style() {
        return base_style;
    }

    public AppSettings getApp_settings() {
        return app_settings;
    }

    public AppMonetization getApp_monetization() {
        return app_monetization;
    }

    public SubscriptionAddOns getSubscription_add_ons() {
        return subscription_add_ons;
    }
}
