// Stand-in for Google Mobile Ads' RewardItem: the reward handed to the listener; the code reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
