package com.jalvolia.capacitor.customtabs;

/**
 * Generated class that normally is here because of resources in the library.
 * As we have none in the lib, this empty class is only here to facilitate
 * compilation.
 */
public final class R {
    private R() {
        // Prevent instantiation
    }
}
