// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Named by the app's fields only.
 */
public class InterstitialAd {
}
