/*
 * Takes one overlay, with id meter, through its whole life: open at 200 by 300, a urlChange event
 * carrying the id and URL, listing, visibility, hide, a refused snapshot, show, a working snapshot
 * and close. The steps depend on their order, because the refused snapshot needs the hidden state
 * and the last isVisible needs the overlay closed.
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
public class WebXViewPluginTest {

    @Test
    public void opensShowsHidesSnapshotsAndClosesAnOverlay() throws Exception {
        BridgeClient bridge = new BridgeClient();
        String urlChanges = bridge.send("WebXView", "addListener", new JSONObject().put("eventName", "urlChange"));
        // Reused for every call that needs only the id. open copies it through toString, so the
        // url, width and height put into the copy do not end up in it.
        JSONObject id = new JSONObject().put("id", "meter");

        assertTrue(bridge.call("WebXView", "open", new JSONObject(id.toString())
                .put("url", "https://example.org/meter").put("width", 200).put("height", 300)).getBoolean("success"));
        JSONObject change = bridge.await(urlChanges).getJSONObject("data");
        assertEquals("meter", change.getString("id"));
        assertEquals("https://example.org/meter", change.getString("url"));

        assertEquals("meter", bridge.call("WebXView", "getInstanceIds", null).getJSONObject("data").getJSONArray("ids").getString(0));
        assertTrue(bridge.call("WebXView", "isVisible", id).getJSONObject("data").getBoolean("visible"));
        bridge.call("WebXView", "hide", id);
        assertFalse(bridge.call("WebXView", "isVisible", id).getJSONObject("data").getBoolean("visible"));
        assertEquals("Failed to take snapshot: Overlay WebView not visible",
                bridge.call("WebXView", "takeSnapshot", id).getJSONObject("error").getString("message"));
        bridge.call("WebXView", "show", id);
        // The whole answer is the assertion message, so a failed snapshot shows its error.
        JSONObject snapshot = bridge.call("WebXView", "takeSnapshot", id);
        assertTrue(snapshot.toString(), snapshot.getBoolean("success"));
        assertFalse(snapshot.getJSONObject("data").getString("value").isEmpty());

        assertTrue(bridge.call("WebXView", "close", id).getBoolean("success"));
        assertEquals(0, bridge.call("WebXView", "getInstanceIds", null).getJSONObject("data").getJSONArray("ids").length());
        // After close the id is unknown, and isVisible answers with this exact error text.
        assertEquals("on (isVisible) No WebXView found for id: meter",
                bridge.call("WebXView", "isVisible", id).getJSONObject("error").getString("message"));
    }
}
