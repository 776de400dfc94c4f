package com.jalvolia.capacitor.wallet;

public final class R {

    private R() {
        // Private constructor to prevent instantiation
    }
}
