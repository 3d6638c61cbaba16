// Stand-in for Google Mobile Ads' InitializationStatus: handed to the listener; the code reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
