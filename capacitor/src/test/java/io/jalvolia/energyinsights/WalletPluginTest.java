/*
 * Tests the Wallet plugin against Robolectric's package manager and activity shadows. isAvailable
 * turns true once an activity answering SAVE_PASSES is registered, and savePass fails with a fixed
 * message when there is no jwt. With a jwt, savePass starts that action for a result, and the
 * result code decides the status: completed for RESULT_OK, failed for RESULT_CANCELED.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WalletPluginTest {
    /**
     * This is the action the fake wallet activity is registered for, and the action the started
     * intent must carry.
     */
    private static final String SAVE_PASSES = "com.google.android.gms.pay.SAVE_PASSES";

    @Test
    public void checksAvailabilityAndSavesAPass() throws Exception {
        BridgeClient bridge = new BridgeClient();
        assertFalse(bridge.call("Wallet", "isAvailable", null).getJSONObject("data").getBoolean("available"));

        ComponentName wallet = new ComponentName("com.google.android.gms", "com.google.android.gms.pay.SavePassesActivity");
        shadowOf(bridge.activity.getPackageManager()).addActivityIfNotPresent(wallet);
        // The activity alone has no intent filter, so without this line an intent with the action
        // resolves to nothing and isAvailable stays false.
        shadowOf(bridge.activity.getPackageManager()).addIntentFilterForActivity(wallet, new IntentFilter(SAVE_PASSES));
        assertTrue(bridge.call("Wallet", "isAvailable", null).getJSONObject("data").getBoolean("available"));

        assertEquals("JWT is required", bridge.call("Wallet", "savePass", new JSONObject())
                .getJSONObject("error").getString("message"));

        // send returns an id instead of waiting, because the answer comes only after the activity
        // result fed in below.
        String save = bridge.send("Wallet", "savePass", new JSONObject().put("jwt", "header.payload.signature"));
        ShadowActivity.IntentForResult started = null;
        // Polls up to 200 times with 5 ms pauses, about a second in all, draining the bridge
        // before each look for a started activity. If nothing starts, started stays null and the
        // intent check below throws.
        for (int i = 0; i < 200 && started == null; i++) {
            bridge.drain();
            started = shadowOf(bridge.activity).getNextStartedActivityForResult();
            if (started == null) Thread.sleep(5);
        }
        assertEquals(SAVE_PASSES, started.intent.getAction());
        assertEquals("header.payload.signature", started.intent.getStringExtra("jwt"));

        // The empty Intent is only the result data; the code RESULT_OK is what makes the status
        // completed.
        shadowOf(bridge.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals("completed", bridge.await(save).getJSONObject("data").getString("status"));
    }

    @Test
    public void aSaveTheUserCancelsResolvesAsFailed() throws Exception {
        BridgeClient bridge = new BridgeClient();
        ComponentName wallet = new ComponentName("com.google.android.gms", "com.google.android.gms.pay.SavePassesActivity");
        shadowOf(bridge.activity.getPackageManager()).addActivityIfNotPresent(wallet);
        shadowOf(bridge.activity.getPackageManager()).addIntentFilterForActivity(wallet, new IntentFilter(SAVE_PASSES));

        String save = bridge.send("Wallet", "savePass", new JSONObject().put("jwt", "header.payload.signature"));
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            bridge.drain();
            started = shadowOf(bridge.activity).getNextStartedActivityForResult();
            if (started == null) Thread.sleep(5);
        }
        shadowOf(bridge.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("failed", bridge.await(save).getJSONObject("data").getString("status"));
    }
}
