package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's default data: its theme, service type, authorization mode and post types. Kept in
 * the preferences as JSON, as the selected store. Java with getters, because the code reads it
 * both as getTheme() and as .theme.
 */
public class DataStore {

    @SerializedName("theme")
    @Expose
    private Theme theme;

    /**
     * Text, so that a JSON number 3 reads as "3", as the string comparisons of the readers need.
     */
    @SerializedName("service_type")
    @Expose
    private String service_type;

    @SerializedName("store_authorization")
    @Expose
    private String store_authorization;

    @SerializedName("post_types")
    @Expose
    private List<PostType> post_types = new ArrayList<>();

    public Theme getTheme() {
        return theme;
    }

    public String getService_type() {
        return service_type;
    }

    public String getStore_authorization() {
        return store_authorization;
    }

    public List<PostType> getPost_types() {
        return post_types;
    }
}
