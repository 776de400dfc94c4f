/*
 * Feeds fake accelerometer readings to the Shake plugin through Robolectric's sensor manager. The
 * test registers a shake listener, starts detection at sensitivity 12, sends two samples and waits
 * for the event. It then stops detection and checks that the sensor has no listeners left.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakePluginTest {

    @Test
    public void reportsAShakeFromAccelerometerSamplesUntilStopped() throws Exception {
        BridgeClient bridge = new BridgeClient();
        SensorManager sensors = (SensorManager) bridge.activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor must exist before start so that the plugin has an accelerometer to register
        // with; the next assertion checks that it did.
        shadowSensors.addSensor(accelerometer);

        String listener = bridge.send("Shake", "addListener", new JSONObject().put("eventName", "shake"));
        assertTrue(bridge.call("Shake", "start", new JSONObject().put("sensitivity", 12)).getBoolean("success"));
        assertFalse(shadowSensors.getListeners().isEmpty());

        // The first kept sample only seeds the last values; a jump of 30 over ~150 ms is above 12 * 100.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.8f}).build());
        // This pause makes the roughly 150 ms gap between the two samples that the comment above
        // counts on.
        Thread.sleep(150);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {15f, 15f, 9.8f}).build());
        // Waits for the event sent to the listener id from addListener; only its success flag is
        // checked.
        JSONObject event = bridge.await(listener);
        assertTrue(event.getBoolean("success"));

        assertTrue(bridge.call("Shake", "stop", null).getBoolean("success"));
        assertFalse(shadowSensors.getListeners().iterator().hasNext());
    }
}
