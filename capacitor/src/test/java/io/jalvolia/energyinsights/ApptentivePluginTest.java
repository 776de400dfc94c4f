/*
 * Drives the plugin through BridgeClient, which posts messages to MainActivity's Capacitor bridge
 * and reads its answers. The order matters: the first call is sent while the activity is only
 * created, so it is refused; the lifecycle then runs and later calls succeed. After that the test
 * checks engage, the message center calls and setPersonCustomData, including their
 * required-argument errors.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApptentivePluginTest {

    @Test
    public void refusesUntilRegisteredThenEngagesAndShowsTheMessageCenter() throws Exception {
        BridgeClient bridge = new BridgeClient(false);
        // The register callback is still queued on the main looper: the plugin is not enabled yet.
        String early = bridge.send("ApptentivePlugin", "engage", new JSONObject().put("eventName", "login"));
        // Makes the plugin thread handle the early call before the lifecycle below runs the queued
        // register callback, so the call is refused instead of racing it.
        bridge.awaitPluginThread();
        bridge.controller.start().postCreate(null).resume().visible();
        JSONObject refused = bridge.await(early);
        assertFalse(refused.getBoolean("success"));
        assertEquals("Apptentive is not enabled. Check your configuration.", refused.getJSONObject("error").getString("message"));

        JSONObject engaged = bridge.call("ApptentivePlugin", "engage", new JSONObject().put("eventName", "login"));
        assertTrue(engaged.getJSONObject("data").getBoolean("success"));
        assertEquals("Event name is required",
                bridge.call("ApptentivePlugin", "engage", new JSONObject().put("eventName", "")).getJSONObject("error").getString("message"));

        JSONObject canShow = bridge.call("ApptentivePlugin", "canShowMessageCenter", null);
        assertTrue(canShow.getJSONObject("data").getBoolean("canShowMessageCenter"));
        // showMessageCenter is checked on the answer's own success flag, while engage and
        // canShowMessageCenter report theirs inside data.
        assertTrue(bridge.call("ApptentivePlugin", "showMessageCenter", null).getBoolean("success"));

        // An empty value is accepted; only a missing value key is rejected.
        assertTrue(bridge.call("ApptentivePlugin", "setPersonCustomData",
                new JSONObject().put("key", "tariff").put("value", "")).getBoolean("success"));
        assertEquals("value is required", bridge.call("ApptentivePlugin", "setPersonCustomData",
                new JSONObject().put("key", "tariff")).getJSONObject("error").getString("message"));
    }
}
