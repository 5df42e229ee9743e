// Stands in for Google Mobile Ads' interstitial ad (only declared as a field type).
package com.google.android.gms.ads;

public class InterstitialAd {
}
