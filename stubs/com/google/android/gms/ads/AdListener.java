// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial ad; the stand-in serves no interstitials, so none is called.
 */
public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int errorCode) {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdClosed() {
	}
}
