/*
 * Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: the
 * outcome of MobileAds.initialize, which has no adapters to report on.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
