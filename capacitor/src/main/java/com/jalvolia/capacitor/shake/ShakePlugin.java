/*
 * Exposes the shake detector to JavaScript: start reads a sensitivity (12 when absent), begins
 * detection and forwards each shake as an empty "shake" event to JS listeners; stop ends
 * detection.
 */
package com.jalvolia.capacitor.shake;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Shake")
public class ShakePlugin extends Plugin {

    private Shake implementation = new Shake();

    @PluginMethod
    public void echo(PluginCall call) {
        String value = call.getString("value");

        JSObject ret = new JSObject();
        ret.put("value", implementation.echo(value));
        call.resolve(ret);
    }

    @PluginMethod
    public void start(PluginCall call) {
        Float sensitivity = call.getFloat("sensitivity", 12.0f);
        implementation.start(getContext(), sensitivity, new Shake.OnShakeListener() {
            @Override
            public void onShake() {
                notifyListeners("shake", new JSObject());
            }
        });
        // Resolves at once, even when the device has no accelerometer and no events will follow.
        call.resolve();
    }

    @PluginMethod
    public void stop(PluginCall call) {
        implementation.stop();
        call.resolve();
    }
}
