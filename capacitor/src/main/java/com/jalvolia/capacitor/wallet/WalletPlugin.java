/*
 * Exposes the Wallet helper to JavaScript and settles pass saves when their activity result
 * returns. load hands the plugin's Activity to the helper before any call; savePass stores the
 * call before delegating, and handleOnActivityResult picks that stored call up and, for
 * STATE_SAVE_PASSES, resolves it with a status in every branch rather than rejecting. hasPass
 * gives a fixed reply.
 */
package com.jalvolia.capacitor.wallet;

import android.app.Activity;
import android.content.Intent;

import com.getcapacitor.JSObject;
import com.getcapacitor.Logger;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Lists the request code used by Wallet.savePass so its results reach handleOnActivityResult.
 */
@CapacitorPlugin(name = "Wallet", requestCodes = {
        Wallet.STATE_SAVE_PASSES
})
public class WalletPlugin extends Plugin {

    private Wallet implementation = new Wallet();

    @Override
    public void load() {
        super.load();
        implementation.load(getActivity());
    }

    @PluginMethod
    public void echo(PluginCall call) {
        String value = call.getString("value");

        JSObject ret = new JSObject();
        ret.put("value", implementation.echo(value));
        call.resolve(ret);
    }

    @PluginMethod
    public void isAvailable(PluginCall call) {
        implementation.isAvailable(call);
    }

    @PluginMethod
    public void hasPass(PluginCall call) {
        JSObject ret = new JSObject();
        // Always reports no pass, without consulting the Pay client.
        ret.put("present", false);
        call.resolve(ret);
    }

    @PluginMethod
    public void savePass(PluginCall call) {
        // Saved first so handleOnActivityResult can find the call after the save screen returns.
        saveCall(call);
        implementation.savePass(call);
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleOnActivityResult(requestCode, resultCode, data);
        Logger.debug("Wallet Plugin", "handleOnActivityResult called. requestCode: " + requestCode + ", resultCode: " + resultCode);

        PluginCall savedCall = getSavedCall();

        if (savedCall == null) {
            return;
        }

        // Other request codes leave the saved call untouched.
        if (requestCode == Wallet.STATE_SAVE_PASSES) {
            // Success resolves as "completed"; user cancellation resolves as "failed".
            if (resultCode == Activity.RESULT_OK) {
                JSObject ret = new JSObject();
                ret.put("status", "completed");
                savedCall.resolve(ret);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                JSObject ret = new JSObject();
                ret.put("status", "failed");
                ret.put("message", "Canceled by user");
                savedCall.resolve(ret);
            } else if (resultCode == 2) {
                // Save error reported by the Pay API
                JSObject ret = new JSObject();
                ret.put("status", "failed");
                // A null Intent falls back to "Unknown error"; otherwise the message is the Pay
                // API's error extra, which is null when that extra is absent.
                if (data != null) {
                    ret.put("message", data.getStringExtra("extra_api_error_message"));
                } else {
                    ret.put("message", "Unknown error");
                }
                savedCall.resolve(ret);
            } else {
                // Any other code is reported by number, e.g. 5 becomes "Result code: 5".
                JSObject ret = new JSObject();
                ret.put("status", "failed");
                ret.put("message", "Result code: " + resultCode);
                savedCall.resolve(ret);
            }
        }
    }
}
