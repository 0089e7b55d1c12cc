// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads.reward;

/**
 * What a watched ad rewards; the app reads nothing from it.
 */
public interface RewardItem {
}
