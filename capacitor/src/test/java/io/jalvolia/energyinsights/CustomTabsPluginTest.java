/*
 * Calls the CustomTabs plugin through BridgeClient: with a url it succeeds and starts an
 * ACTION_VIEW intent for that address, and without one it answers with an error.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsPluginTest {

    @Test
    public void opensTheUrlInACustomTab() throws Exception {
        BridgeClient bridge = new BridgeClient();
        JSONObject answer = bridge.call("CustomTabs", "open", new JSONObject().put("url", "https://example.org/bills"));
        assertTrue(answer.getBoolean("success"));
        Intent started = shadowOf(bridge.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/bills", started.getDataString());
        // The session extra is what marks the intent as a Custom Tabs launch rather than a plain
        // browser view.
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));

        // An empty options object triggers the missing-URL error; the answer's success is false.
        JSONObject missing = bridge.call("CustomTabs", "open", new JSONObject());
        assertFalse(missing.getBoolean("success"));
        assertEquals("URL is required", missing.getJSONObject("error").getString("message"));
    }
}
