/*
 * Android entry activity that inherits all behavior from Capacitor's BridgeActivity and adds
 * nothing.
 */
package io.jalvolia.energyinsights;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity  {}
