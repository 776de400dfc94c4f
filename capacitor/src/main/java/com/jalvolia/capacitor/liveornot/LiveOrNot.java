/*
 * Decides whether the app was installed from a known app store by looking up its installer package
 * name. The echo method only logs its input and returns it.
 */
package com.jalvolia.capacitor.liveornot;

import android.content.Context;

import com.getcapacitor.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LiveOrNot {

    public String echo(String value) {
        Logger.info("Echo", value);
        return value;
    }

    public boolean isLive(Context context) {
        String installer = null;
        // Lookup errors are logged and leave installer null, which the code below treats as not
        // live.
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            Logger.warn("LiveOrNot", "Unable to resolve installer package name: " + e.getMessage());
        } catch (Exception e) {
            Logger.warn("LiveOrNot", "Error reading installer package name: " + e.getMessage());
        }

        Logger.info("LiveOrNot", "Installer package: " + (installer == null ? "null" : installer));

        // A null installer, from a failed lookup or because none was recorded, returns false.
        if (installer == null) return false;

        // Installed from a known app store
        Set<String> stores = new HashSet<>(Arrays.asList(
            "com.android.vending",
            "com.amazon.venezia",
            "com.sec.android.app.samsungapps",
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.vivo.appstore"
        ));
        // Only an exact match counts, so any installer outside this list gives false.
        return stores.contains(installer);
    }
}
