/*
 * Opens a URL in an Android Custom Tab for the Capacitor plugin "CustomTabs". The call resolves
 * with no data once the launch has been issued.
 */
package com.jalvolia.capacitor.customtabs;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Native Custom Tabs plugin for Android
 */
@CapacitorPlugin(name = "CustomTabs")
public class CustomTabsPlugin extends Plugin {

    @PluginMethod
    public void open(PluginCall call) {
        String url = call.getString("url");

        if (url == null || url.isEmpty()) {
            call.reject("URL is required");
            return;
        }

        try {
            // Use Android Custom Tabs SDK
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();
            
            // Uri.parse does not validate the string, so a malformed URL is only caught if the
            // launch itself throws.
            customTabsIntent.launchUrl(getContext(), Uri.parse(url));

            call.resolve();

        } catch (ActivityNotFoundException e) {
            // When no installed app can handle the intent, the launch throws
            // ActivityNotFoundException, which gets its own rejection message.
            call.reject("No browser available to open URL", e.getMessage());
        } catch (Exception e) {
            call.reject("Failed to open URL", e.getMessage());
        }
    }

}
