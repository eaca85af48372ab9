package com.welrerel.prieres_quotidiennes.ads;

/**
 * Configuration des identifiants AdMob.
 */
public class AdConfig {

    // ---- Bascule globale test / production ----
    public static boolean testMode = false;

    // ---- Identifiants AdMob (production) ----
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Used in place of the production identifiers only when testMode is true.
     */
    public static String testBannerAdUnitId = "";
    public static String testInterstitialAdUnitId = "";

    /**
     * Stays false unless set elsewhere; nothing in the ad classes reads it.
     */
    public static boolean consentRequested = false;

}
