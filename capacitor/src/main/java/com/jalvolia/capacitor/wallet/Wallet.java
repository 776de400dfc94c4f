/*
 * Wraps the Google Pay client to check Wallet availability and start a pass save. load must run
 * first: it keeps the Activity and client that isAvailable and savePass rely on, and leaves the
 * client null when it cannot be created. savePass only launches the save flow; the outcome comes
 * back as an activity result under STATE_SAVE_PASSES.
 */
package com.jalvolia.capacitor.wallet;

import android.app.Activity;

import com.getcapacitor.JSObject;
import com.getcapacitor.Logger;
import com.getcapacitor.PluginCall;
import com.google.android.gms.pay.Pay;
import com.google.android.gms.pay.PayClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class Wallet {

    /**
     * Request code handed to savePassesJwt so the matching activity result can be recognised.
     */
    public static final int STATE_SAVE_PASSES = 1001;

    private PayClient payClient;
    private Activity activity;

    public void load(Activity activity) {
        this.activity = activity;
        try {
            this.payClient = Pay.getClient(activity);
        } catch (Exception e) {
            // Google Wallet API not available
            this.payClient = null;
        }
    }

    public String echo(String value) {
        Logger.info("Echo", value);
        return value;
    }

    public void isAvailable(final PluginCall call) {
        // Without a client the call resolves with available false instead of rejecting.
        if (payClient == null) {
            JSObject ret = new JSObject();
            ret.put("available", false);
            call.resolve(ret);
            return;
        }
        payClient.getPayApiAvailabilityStatus(2)
                .addOnSuccessListener(new OnSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        // Only a status of 0 counts as available; a null or any other status
                        // resolves false.
                        boolean available = status != null && status.intValue() == 0;
                        JSObject ret = new JSObject();
                        ret.put("available", available);
                        call.resolve(ret);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        call.reject("Failed to check availability: " + e.getMessage(), e);
                    }
                });
    }

    public void savePass(PluginCall call) {
        if (payClient == null || activity == null) {
            call.reject("Google Wallet client or Activity is not available");
            return;
        }
        // A null or empty JWT rejects before any UI work is scheduled.
        final String jwt = call.getString("jwt");
        if (jwt == null || jwt.isEmpty()) {
            call.reject("JWT is required");
            return;
        }

        // The save flow is launched on the UI thread; when it starts, the call stays pending here
        // and is settled later from the activity result, while a launch exception rejects it.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            payClient.savePassesJwt(jwt, activity, STATE_SAVE_PASSES);
                        } catch (Exception e) {
                            call.reject("Failed to initiate save pass: " + e.getMessage(), e);
                        }
                    }
                });
    }
}
