package com.prisarix.app155032.Mvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore;

/**
 * The app's one preference file. wacApp calls init(Context) in its onCreate; after that
 * getInstance() serves everyone. The keys are in Constants. A missing text key reads as "", a
 * missing flag as false. The selected store is kept as the JSON of its DataStore.
 */
public class NewSharedPreference {

    private static final String PREFERENCE_FILE = "NewSharedPreference";
    private static final String SELECTED_STORE = "selectedNewStore";

    private static NewSharedPreference instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private NewSharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the preference file of this application; called once by wacApp.onCreate.
     */
    public static void init(Context context) {
        instance = new NewSharedPreference(context.getApplicationContext());
    }

    public static NewSharedPreference getInstance() {
        if (instance == null) {
            throw new IllegalStateException("NewSharedPreference.init was not called: the application is not wacApp");
        }
        return instance;
    }

    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The store whose theme and settings the screens use, or null before the start has saved one.
     */
    public DataStore getSelectedNewStore() {
        String json = getString(SELECTED_STORE);
        if (json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, DataStore.class);
    }

    public void setSelectedNewStore(DataStore store) {
        putString(SELECTED_STORE, gson.toJson(store));
    }

    /**
     * Forgets the product filter: the choices the filter screen keeps under FILTER_ARRAY and the
     * query part it built under FILTERSELECTED.
     */
    public void removeFilterArray() {
        preferences.edit().remove(Constants.FILTER_ARRAY).remove(Constants.FILTERSELECTED).apply();
    }
}
