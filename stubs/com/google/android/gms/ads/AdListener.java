// Stand-in for Google Mobile Ads' AdListener: a banner's callbacks (only onAdLoaded is used).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
