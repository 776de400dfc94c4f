/*
 * Stand-in for play-services-pay (see Pay.java). The Pay API counts as available (status 0) when an
 * installed activity answers SAVE_PASSES_ACTION, and unavailable (status 1) otherwise; saving a pass
 * starts that activity for a result, with the JWT as an extra.
 */
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    public static final String SAVE_PASSES_ACTION = "com.google.android.gms.pay.SAVE_PASSES";
    public static final String EXTRA_JWT = "jwt";

    private final Activity activity;

    PayClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        boolean answered = activity.getPackageManager().resolveActivity(new Intent(SAVE_PASSES_ACTION), 0) != null;
        return Tasks.forResult(answered ? 0 : 1);
    }

    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(SAVE_PASSES_ACTION).putExtra(EXTRA_JWT, jwt), requestCode);
    }
}
