/*
 * Capacitor plugin "LegacyAuth" that runs LegacyAuth.read and copies its Result into a JS object.
 * The call always resolves and never rejects, even when the read fails.
 */
package com.jalvolia.capacitor.legacyauth;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LegacyAuth")
public class LegacyAuthPlugin extends Plugin {

    private final LegacyAuth implementation = new LegacyAuth();

    @PluginMethod
    public void read(PluginCall call) {
        JSObject ret = new JSObject();
        try {
            LegacyAuth.Result result = implementation.read(getContext());
            ret.put("found", result.found);
            // reason is set only on a not-found result, so JavaScript gets either a reason or the
            // user fields, never both.
            if (result.reason != null) {
                ret.put("reason", result.reason);
            }
            if (result.found) {
                ret.put("userId", result.userId);
                ret.put("accessToken", result.accessToken);
                ret.put("refreshToken", result.refreshToken);
                ret.put("legacyDeviceUuid", result.legacyDeviceUuid);
                // refreshTokenExpiresAt is left out entirely when unset rather than sent as null.
                if (result.refreshTokenExpiresAt != null) {
                    ret.put("refreshTokenExpiresAt", result.refreshTokenExpiresAt);
                }
            }
        } catch (Exception e) {
            // Starts a fresh object so fields written before the exception don't appear in the
            // failure response.
            ret = new JSObject();
            ret.put("found", false);
            ret.put("reason", "read_failed");
        }
        call.resolve(ret);
    }
}
