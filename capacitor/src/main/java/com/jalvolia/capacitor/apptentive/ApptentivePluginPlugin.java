/*
 * Exposes Apptentive to JavaScript as the Capacitor plugin "ApptentivePlugin" and passes SDK work
 * to an ApptentivePlugin instance. load reads the Android app key and signature from plugin config
 * and starts registration, which completes asynchronously. The registration callback sets the
 * shared enabled flag. Every SDK-backed method except echo checks that flag first and rejects
 * while it is false, including calls that arrive before the callback has run. The class also gives
 * the SDK the current activity, and re-registers itself for that on each resume.
 */
package com.jalvolia.capacitor.apptentive;

import android.app.Activity;

import apptentive.com.android.feedback.Apptentive;
import apptentive.com.android.feedback.ApptentiveActivityInfo;
import apptentive.com.android.feedback.ApptentiveConfiguration;
import apptentive.com.android.feedback.RegisterResult;

import com.getcapacitor.JSObject;
import com.getcapacitor.Logger;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "ApptentivePlugin")
public class ApptentivePluginPlugin extends Plugin implements ApptentiveActivityInfo {

    private final ApptentivePlugin implementation = new ApptentivePlugin();
    /**
     * Becomes true only inside the registration callback, on success or on a failure saying it is
     * already registered. It stays false when config is missing or registration throws, and while
     * it is false the plugin methods reject.
     */
    private boolean enabled = false;

    /**
     * Called when the plugin is loaded.
     * It's safe to access the activity here.
     */
    @Override
    public void load() {
        super.load();
        // A missing entry falls back to an empty string, so the check below treats absent and
        // blank values the same way.
        String appKey = getConfig().getString("appKeyAndroid", "");
        String appSignature = getConfig().getString("appSignatureAndroid", "");

        // Validate configuration
        if (appKey.isEmpty() || appSignature.isEmpty()) {
            // Returning here skips registration entirely, so enabled stays false for the plugin's
            // lifetime.
            Logger.warn("Apptentive app key or signature not configured. Plugin will be disabled.");
            return;
        }

        try {
            ApptentiveConfiguration configuration = new ApptentiveConfiguration(appKey, appSignature);

            // The result arrives through the callback rather than as a return value, so calls made
            // just after load can still see enabled as false.
            Apptentive.register(
                    getActivity().getApplication(),
                    configuration,
                    registerResult -> {
                        if (registerResult instanceof RegisterResult.Success){
                            // Lets the SDK ask this plugin which activity to show its UI on; see
                            // getApptentiveActivityInfo.
                            Apptentive.registerApptentiveActivityInfoCallback(this);           // Provides the current activity to Apptentive
                            enabled = true;
                            Logger.info("Apptentive initialized successfully");
                        } else if (registerResult instanceof RegisterResult.Failure) {
                            final RegisterResult.Failure failure = (RegisterResult.Failure) registerResult;
                            // A failure whose message contains "already registered", in any letter
                            // case, counts as success. This branch does not register the activity
                            // callback, so that first happens in handleOnResume.
                            if (failure.getMessage().toLowerCase().contains("already registered")) {
                                enabled = true;
                                Logger.info("Apptentive initialized successfully");
                            } else {
                                enabled = false;
                                Logger.error("Apptentive Registration failed with response code: "
                                                + failure.getResponseCode()
                                                + ", and error message: "
                                                + failure.getMessage());
                            }

                        } else if (registerResult instanceof RegisterResult.Exception) {
                            final RegisterResult.Exception exception = (RegisterResult.Exception) registerResult;
                            Logger.error("Apptentive Registration failed with an exception", exception.getError());
                        }
                    }
            );

        } catch (Exception e) {
            // Catches anything thrown while building the configuration or starting registration,
            // before any callback has run.
            Logger.error("Failed to initialize Apptentive", e);
            enabled = false;
        }
    }

    /**
     * Called when the app is resumed from the background.
     */
    @Override
    protected void handleOnResume() {
        super.handleOnResume();
        // Skipped until registration has set enabled, so while disabled the SDK never receives the
        // callback from this path.
        if (!enabled) return;
        // Re-register the callback if needed
        Apptentive.registerApptentiveActivityInfoCallback(this);
    }

    // === ApptentiveActivityInfo ===

    @Override
    public Activity getApptentiveActivityInfo() {
        // Reads the bridge's current activity on each call instead of keeping one from
        // registration time.
        return getActivity();
    }

    // === Plugin Methods ===

    @PluginMethod
    public void echo(PluginCall call) {
        String value = call.getString("value");
        JSObject ret = new JSObject();
        ret.put("value", implementation.echo(value));
        call.resolve(ret);
    }

    @PluginMethod
    public void engage(PluginCall call) {
        if (!enabled){
            call.reject("Apptentive is not enabled. Check your configuration.");
            return;
        }

        String eventName = call.getString("eventName");
        if (eventName == null || eventName.isEmpty()) {
            call.reject("Event name is required");
            return;
        }

        implementation.engage(eventName);
        JSObject ret = new JSObject();
        ret.put("success", true);
        call.resolve(ret);
    }

    @PluginMethod
    public void canShowMessageCenter(PluginCall call) {
        if (!enabled) {
            call.reject("Apptentive is not enabled. Check your configuration.");
            return;
        }

        // Any exception from the SDK becomes a rejection instead of escaping the bridge call.
        try {
            boolean canShow = implementation.canShowMessageCenter();
            JSObject ret = new JSObject();
            ret.put("canShowMessageCenter", canShow);
            call.resolve(ret);
        } catch (Exception e) {
            call.reject("Error while checking if the Message Center can be shown.", e);
        }
    }

    @PluginMethod
    public void showMessageCenter(PluginCall call) {
        if (!enabled) {
            call.reject("Apptentive is not enabled. Check your configuration.");
            return;
        }

        try {
            implementation.showMessageCenter();
            call.resolve();
        } catch (Exception e) {
            call.reject("Error while showing the Message Center.", e);
        }
    }

    @PluginMethod
    public void setPersonCustomData(PluginCall call) {
        if (!enabled) {
            call.reject("Apptentive is not enabled. Check your configuration.");
            return;
        }

        String key = call.getString("key");
        String value = call.getString("value");

        if (key == null || key.isEmpty()) {
            call.reject("key is required");
            return;
        }
        // Unlike key, an empty value is accepted; only a missing value is rejected.
        if (value == null) {
            call.reject("value is required");
            return;
        }

        implementation.setPersonCustomData(key, value);
        call.resolve();
    }
}
