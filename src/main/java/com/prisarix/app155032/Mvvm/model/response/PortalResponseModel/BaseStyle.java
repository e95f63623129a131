/*
 * Holds the theme's four colour strings, which Gson fills from the JSON keys named in each
 * @SerializedName and which are read only through the getters; a key missing from the JSON leaves
 * its field null, since no field has a default.
 */
package com.prisarix.app155032.Mvvm.model.response.PortalResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The theme's colours, as colour strings ("#1e88e5"). Java with getters, because the code reads
 * both getHeader_primary_color() and .header_primary_color.
 */
public class BaseStyle {

    @SerializedName("header_primary_color")
    @Expose
    private String header_primary_color;

    @SerializedName("header_secondary_color")
    @Expose
    private String header_secondary_color;

    @SerializedName("button_color")
    @Expose
    private String button_color;

    @SerializedName("button_text_color")
    @Expose
    private String button_text_color;

    /**
     * Returns the field as stored, so it gives null rather than a fallback colour when the key was
     * absent; callers must handle that before using the value.
     */
    public String getHeader_primary_color() {
        return header_primary_color;
    }

    public String getHeader_secondary_color() {
        return header_secondary_color;
    }

    public String getButton_color() {
        return button_color;
    }

    public String getButton_text_color() {
        return button_text_color;
    }
}
