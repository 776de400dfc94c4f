/*
 * Builds the activity through BridgeClient and checks three things in order: every id in PLUGINS
 * gives a registered plugin, and an echo call returns its value unchanged. Only then does it read
 * the screen. The printed lines are for a reader of the test output and assert nothing.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start of the Capacitor program (README): launches MainActivity, prints the plugins that its
 * bridge registered and what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the ids as passed to getPlugin; a plugin added to the bridge is only checked and
     * printed if its id is listed here.
     */
    private static final String[] PLUGINS = {"ApptentivePlugin", "CustomTabs", "LegacyAuth", "LiveOrNot", "Shake", "Wallet", "WebXView"};

    @Test
    public void startsTheBridgeWithTheSevenPlugins() throws Exception {
        BridgeClient bridge = new BridgeClient();
        List<String> registered = new ArrayList<>();
        for (String id : PLUGINS) {
            // The id is the assertion message, so a missing plugin fails with its own name.
            assertNotNull(id, bridge.activity.getBridge().getPlugin(id));
            registered.add(id + " (" + bridge.activity.getBridge().getPlugin(id).getInstance().getClass().getName() + ")");
        }
        JSONObject answer = bridge.call("LiveOrNot", "echo", new JSONObject().put("value", "hi"));
        assertTrue(answer.getBoolean("success"));
        assertEquals("hi", answer.getJSONObject("data").getString("value"));

        // The decor view is the window's root, so the walk covers the whole window and not only
        // the content view.
        View decor = bridge.activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Activity on top: " + bridge.activity.getClass().getName());
        System.out.println("Plugins registered by the bridge: " + String.join(", ", registered));
        System.out.println("Web view shows: " + shadowOf(bridge.webView).getLastLoadedUrl());
        System.out.println("Visible texts: " + texts);
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
     * with all its children, and an empty TextView adds nothing. Subclasses of TextView, such as
     * buttons, are collected too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
