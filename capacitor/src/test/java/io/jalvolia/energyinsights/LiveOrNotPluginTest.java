/*
 * Checks that the LiveOrNot plugin's isLive answers false with no recorded installer and with an
 * unknown installer, and true once Robolectric's package manager records the Play Store package as
 * the installer. Each step changes only the installer name and then calls isLive again.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveOrNotPluginTest {

    @Test
    public void isLiveOnlyWhenAKnownStoreInstalledTheApp() throws Exception {
        BridgeClient bridge = new BridgeClient();
        // No installer has been set yet, so this is the empty case.
        assertFalse(bridge.call("LiveOrNot", "isLive", null).getJSONObject("data").getBoolean("value"));

        bridge.activity.getPackageManager().setInstallerPackageName(bridge.activity.getPackageName(), "com.example.sideloader");
        assertFalse(bridge.call("LiveOrNot", "isLive", null).getJSONObject("data").getBoolean("value"));

        bridge.activity.getPackageManager().setInstallerPackageName(bridge.activity.getPackageName(), "com.android.vending");
        JSONObject answer = bridge.call("LiveOrNot", "isLive", null);
        assertTrue(answer.getJSONObject("data").getBoolean("value"));
    }
}
