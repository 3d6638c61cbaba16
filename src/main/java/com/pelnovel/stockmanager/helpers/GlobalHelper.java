/*
 * Small device checks: ads are always enabled, network availability comes from the active
 * connection, and package presence comes from PackageManager.
 */
package com.pelnovel.stockmanager.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

public class GlobalHelper {

    public static boolean shouldShowAds() {
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager service = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline, as does one that is present but not connected.
        return service.getActiveNetworkInfo() != null && service.getActiveNetworkInfo().isConnected();
    }


    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks only for basic info. NameNotFoundException is the only signal that the
            // package is absent.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
