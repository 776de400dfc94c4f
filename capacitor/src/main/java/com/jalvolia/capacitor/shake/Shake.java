/*
 * Turns accelerometer samples into shake callbacks. start saves the callback and sensitivity and
 * registers for accelerometer events; onSensorChanged compares each accepted sample with the
 * previous axes kept in lastX, lastY and lastZ, and fires the callback when the change rate beats
 * sensitivity times 100; stop unregisters. Without a sensor service or accelerometer, nothing is
 * registered and no callback fires.
 */
package com.jalvolia.capacitor.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.getcapacitor.Logger;

public class Shake implements SensorEventListener {

    private static final int SHAKE_THRESHOLD = 800;
    private float sensitivity = 12.0f;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Zero until the first accepted sample, so that sample's diffTime spans the whole clock value
     * and its speed is near zero; it only seeds the stored axes.
     */
    private long lastUpdate = 0L;
    private float lastX, lastY, lastZ;
    private OnShakeListener listener;

    public interface OnShakeListener {
        void onShake();
    }

    public String echo(String value) {
        Logger.info("Echo", value);
        return value;
    }

    public void start(Context context, float sensitivity, OnShakeListener listener) {
        this.listener = listener;
        this.sensitivity = sensitivity;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();
            // Samples within 100 ms of the last accepted one are dropped, leaving the stored axes
            // and time unchanged.
            if ((currentTime - lastUpdate) > 100) {
                long diffTime = (currentTime - lastUpdate);
                lastUpdate = currentTime;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // Only the sum of the three axes is compared, so opposite changes on two axes
                // cancel. Example: the sum moves by 20 over 125 ms, giving 20 / 125 * 10000 =
                // 1600, above 1200 for sensitivity 12.
                float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000;

                // Threshold scales with the configured sensitivity
                if (speed > sensitivity * 100) {
                    if (listener != null) {
                        listener.onShake();
                    }
                }
                lastX = x;
                lastY = y;
                lastZ = z;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
