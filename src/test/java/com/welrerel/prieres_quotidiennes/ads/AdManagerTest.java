/*
 * Robolectric tests for AdManager, checking what it reads from preferences and what it puts into
 * each ad request. The consent string is written to the default shared preferences under
 * "CONSENTIMIENTO", and the banner and interstitial are then inspected through the last AdRequest
 * they were loaded with. AdConfig.testMode is static state shared by every test, so each test sets
 * it as needed and resetTestMode clears it afterwards.
 */
package com.welrerel.prieres_quotidiennes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetTestMode() {
        // Without this reset, a test that sets test mode would leak into later tests, such as the
        // personalized ones that expect an empty test device list.
        AdConfig.testMode = false;
    }

    /**
     * The consent is stored with commit so that it is written before showConsentStatus reads it;
     * passing null to putString removes the key.
     */
    private String consentToast(String consentement) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("CONSENTIMIENTO", consentement).commit();
        AdManager.showConsentStatus(activity);
        // Every consent toast is expected to use the long duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Non-personalized requests carry an AdMob extras bundle with "npa" set to "1"; personalized
     * ones carry no bundle at all.
     */
    private static void assertNonPersonalized(AdRequest request) {
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("1", extras.getString("npa"));
    }

    @Test
    public void showConsentStatusToastsTheStoredConsent() {
        assertEquals("Conocido - SI Personalizado", consentToast("PERSONALIZADO"));
    }

    @Test
    public void showConsentStatusToastsNoOrUnknownForOtherConsents() {
        assertEquals("Conocido - NO Personalizado", consentToast("NO_PERSONALIZADO"));
        // With no stored consent, the toast reads "Desconocido" rather than either known state.
        assertEquals("Desconocido", consentToast(null));
    }

    @Test
    public void addBannerAdAddsAndLoadsThePersonalizedBanner() {
        LinearLayout container = new LinearLayout(activity);
        AdView banner = AdManager.addBannerAd(activity, container, "PERSONALIZADO");

        assertSame(banner, container.getChildAt(0));
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals(AdConfig.bannerAdUnitId, banner.getAdUnitId());
        // A null extras bundle means no "npa" flag, so the ad is personalized.
        assertNull(banner.getRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertTrue(banner.getRequest().getTestDevices().isEmpty());
    }

    @Test
    public void loadInterstitialAdLoadsThePersonalizedInterstitial() {
        InterstitialAd interstitial = AdManager.loadInterstitialAd(activity, "PERSONALIZADO");

        assertEquals(AdConfig.interstitialAdUnitId, interstitial.getAdUnitId());
        assertNull(interstitial.getRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertTrue(interstitial.getRequest().getTestDevices().isEmpty());
    }

    @Test
    public void everyOtherConsentAsksForNonPersonalizedAds() {
        // Covers four combinations for both ad kinds, showing that test mode never changes the
        // non-personalized flag.
        for (boolean testMode : new boolean[] {false, true}) {
            AdConfig.testMode = testMode;
            for (String consentement : new String[] {"NO_PERSONALIZADO", null}) {
                assertNonPersonalized(AdManager.addBannerAd(
                        activity, new LinearLayout(activity), consentement).getRequest());
                assertNonPersonalized(AdManager.loadInterstitialAd(activity, consentement).getRequest());
            }
        }
    }

    @Test
    public void testModeUsesTheTestUnitIdsAndDevices() {
        AdConfig.testMode = true;
        for (String consentement : new String[] {"PERSONALIZADO", "NO_PERSONALIZADO"}) {
            AdView banner = AdManager.addBannerAd(activity, new LinearLayout(activity), consentement);
            InterstitialAd interstitial = AdManager.loadInterstitialAd(activity, consentement);

            assertEquals(AdConfig.testBannerAdUnitId, banner.getAdUnitId());
            assertEquals(AdConfig.testInterstitialAdUnitId, interstitial.getAdUnitId());
            for (AdRequest request : new AdRequest[] {banner.getRequest(), interstitial.getRequest()}) {
                // Both requests must list exactly these two device ids in this order.
                assertEquals(Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER", ""), request.getTestDevices());
            }
        }
    }
}
