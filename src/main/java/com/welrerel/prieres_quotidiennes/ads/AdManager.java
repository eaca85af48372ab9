/*
 * Builds AdMob ad requests that follow a consent value, and loads banner or interstitial ads with
 * them. The status toast reads the consent string from default shared preferences under
 * "CONSENTIMIENTO", while the two loaders take it from the caller; in both cases it decides
 * between a personalised request and one carrying the npa=1 extra. The shared static
 * AdConfig.testMode chooses both the test devices and the ad unit id, and it is read on every
 * call, so changing it affects only later loads. Each loader starts loading at once and returns
 * the ad object.
 */
package com.welrerel.prieres_quotidiennes.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Gestionnaire de publicités AdMob.
 */
public class AdManager {

    public static void showConsentStatus(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields the default "desconocido", which, like any value other than the two
        // matched below, leaves the message at "Desconocido".
        String consentement = sp.getString("CONSENTIMIENTO", "desconocido");
        String message = "Desconocido";
        if (consentement != null && "PERSONALIZADO".equals(consentement)) {
            message = "Conocido - SI Personalizado";
        } else if (consentement != null && "NO_PERSONALIZADO".equals(consentement)) {
            message = "Conocido - NO Personalizado";
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // ================================================================
    //  BANNER
    // ================================================================

    public static AdView addBannerAd(
            final Context context,
            final LinearLayout adContainerView,
            final String consentement)
    {
        // Only the exact, case-sensitive string "PERSONALIZADO" counts as personalised; null,
        // "NO_PERSONALIZADO" or for example "personalizado" all go to the npa=1 branch.
        boolean consentementPersonalized = consentement != null && "PERSONALIZADO".equals(consentement);

        // Acceptation personnalisée : requête standard
        // (avec l'appareil de test en mode test).
        AdRequest adRequest;
        if (consentementPersonalized) {
            AdRequest.Builder builder;
            // In test mode the request registers test devices; outside it a plain builder is used
            // with no extras.
            if (AdConfig.testMode) {
                builder = new AdRequest.Builder();
                builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
                builder.addTestDevice("");
            } else {
                builder = new AdRequest.Builder();
            }
            adRequest = builder.build();
        } else {
            // Tout autre consentement : requête non personnalisée (npa = 1).
            Bundle extras = new Bundle();
            // Attaching this bundle to AdMobAdapter asks AdMob to serve non-personalised ads for
            // this request.
            extras.putString("npa", "1");
            if (AdConfig.testMode) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
                builder.addTestDevice("");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            }
        }

        AdView mAdView = new AdView(context);
        // SMART_BANNER lets the ad adapt its size to the screen width and orientation.
        mAdView.setAdSize(AdSize.SMART_BANNER);

        // Sélectionner le bon identifiant selon AdConfig.testMode
        mAdView.setAdUnitId(
                AdConfig.testMode ? AdConfig.testBannerAdUnitId : AdConfig.bannerAdUnitId);

        // The view joins the container before loading, so it sits in the layout when the ad
        // arrives; each call adds another child view.
        adContainerView.addView(mAdView);
        // Loading is asynchronous; the returned view may still be empty when this method returns.
        mAdView.loadAd(adRequest);
        return mAdView;
    }

    // ================================================================
    //  INTERSTITIEL
    // ================================================================

    public static InterstitialAd loadInterstitialAd(
            final Context context,
            final String consentement)
    {
        // Same consent rule and request building as the banner, so a change to one must be
        // repeated in the other.
        boolean consentementPersonalized = consentement != null && "PERSONALIZADO".equals(consentement);

        AdRequest adRequest;
        if (consentementPersonalized) {
            AdRequest.Builder builder;
            if (AdConfig.testMode) {
                builder = new AdRequest.Builder();
                builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
                builder.addTestDevice("");
            } else {
                builder = new AdRequest.Builder();
            }
            adRequest = builder.build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            if (AdConfig.testMode) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
                builder.addTestDevice("");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            }
        }

        // The interstitial is created from the given context and keeps that reference for its
        // lifetime.
        final InterstitialAd mInterstitialAd = new InterstitialAd(context);

        // Sélectionner le bon identifiant selon AdConfig.testMode
        mInterstitialAd.setAdUnitId(
                AdConfig.testMode ? AdConfig.testInterstitialAdUnitId : AdConfig.interstitialAdUnitId);
        // The ad is not shown here; showing it is left to the caller once loading has finished.
        mInterstitialAd.loadAd(adRequest);
        return mInterstitialAd;
    }

}
