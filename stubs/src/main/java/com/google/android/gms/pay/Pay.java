/*
 * Stand-in for play-services-pay (not served by any registry here): only the members the Wallet
 * plugin calls. There is no Google Wallet on this machine; the client hands the pass to whatever
 * activity answers the save-passes action (see PayClient).
 */
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
    private Pay() {}

    public static PayClient getClient(Activity activity) {
        return new PayClient(activity);
    }
}
