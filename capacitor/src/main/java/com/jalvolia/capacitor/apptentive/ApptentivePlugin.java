/*
 * Thin wrapper that forwards each call unchanged to the static Apptentive SDK and then logs it
 * through the Capacitor Logger. The echo method only logs its argument and returns it. It holds no
 * state, so the calling plugin must check enablement and arguments before using it.
 */
package com.jalvolia.capacitor.apptentive;

import apptentive.com.android.feedback.Apptentive;

import com.getcapacitor.Logger;

public class ApptentivePlugin {

    public String echo(String value) {
        Logger.info("ECHO (ANDROID) " + value);
        return value;
    }

    public void engage(String eventName) {
        Apptentive.engage(eventName);
        Logger.info("ApptentivePlugin engage called (on Android) with: " + eventName);
    }

    public boolean canShowMessageCenter() {
        boolean can = Apptentive.canShowMessageCenter();
        Logger.info("Apptentive.canShowMessageCenter() " + can);
        return can;
    }

    public void showMessageCenter() {
        Apptentive.showMessageCenter();
        Logger.info("Apptentive.showMessageCenter()");
    }

    public void setPersonCustomData(String key, String value) {
        Apptentive.addCustomPersonData(key, value);
        Logger.info("ApptentivePlugin setPersonCustomData called (on Android): " + key + " = " + value);
    }
}
