/*
 * Capacitor plugin "LiveOrNot" that forwards to a LiveOrNot instance. echo returns its value, and
 * isLive resolves with the store check under the key "value".
 */
package com.jalvolia.capacitor.liveornot;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LiveOrNot")
public class LiveOrNotPlugin extends Plugin {

    private LiveOrNot implementation = new LiveOrNot();

    @PluginMethod
    public void echo(PluginCall call) {
        String value = call.getString("value");

        JSObject ret = new JSObject();
        ret.put("value", implementation.echo(value));
        call.resolve(ret);
    }

    @PluginMethod
    public void isLive(PluginCall call) {
        JSObject ret = new JSObject();
        // Passes the plugin context, from which the check reads the package manager and package
        // name.
        ret.put("value", implementation.isLive(getContext()));
        call.resolve(ret);
    }

}
