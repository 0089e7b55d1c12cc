// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	
	void onRewardedVideoAdLoaded();
	
	void onRewardedVideoAdOpened();
	
	void onRewardedVideoStarted();
	
	void onRewardedVideoCompleted();
	
	void onRewardedVideoAdClosed();
	
	void onRewardedVideoAdLeftApplication();
	
	void onRewardedVideoAdFailedToLoad(int errorCode);
	
	void onRewarded(RewardItem reward);
}
