// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
	
	public static void initialize(Context context, String applicationCode) {
	}
	
	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		// A new ad for each call, unlike the SDK, which returns one shared instance.
		return new StandInRewardedVideoAd();
	}
	
	/**
	 * A load succeeds at once and tells the listener. show() plays the ad through the listener's
	 * callbacks in order (opened, started, completed, rewarded, closed); the ad is then spent until
	 * the next load.
	 */
	private static class StandInRewardedVideoAd implements RewardedVideoAd {
		
		private RewardedVideoAdListener listener;
		private boolean loaded;
		
		@Override
		public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void loadAd(String adUnitId, AdRequest request) {
			loaded = true;
			if (listener != null) {
				listener.onRewardedVideoAdLoaded();
			}
		}
		
		@Override
		public boolean isLoaded() {
			return loaded;
		}
		
		@Override
		public void show() {
			if (!loaded || listener == null) {
				return;
			}
			loaded = false;
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewardedVideoCompleted();
			listener.onRewarded(new RewardItem() {});
			listener.onRewardedVideoAdClosed();
		}
	}
}
