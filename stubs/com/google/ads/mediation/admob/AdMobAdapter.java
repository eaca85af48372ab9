// Stand-in for Google's AdMob SDK, which no registry here serves: it names the adapter that
// network extras are given for.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
