// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
	
	void setRewardedVideoAdListener(RewardedVideoAdListener listener);
	
	void loadAd(String adUnitId, AdRequest request);
	
	boolean isLoaded();
	
	void show();
}
