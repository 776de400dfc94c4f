package com.jalvolia.capacitor.webxview;

public final class R {

    private R() {
        // Private constructor to prevent instantiation
    }
}
