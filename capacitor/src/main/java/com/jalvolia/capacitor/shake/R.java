package com.jalvolia.capacitor.shake;

public final class R {

    private R() {
        // Private constructor to prevent instantiation
    }
}
