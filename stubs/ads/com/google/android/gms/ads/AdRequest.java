/*
 * Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: an ad
 * request carries nothing, as nothing is fetched.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
