package io.jalvolia.energyinsights;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.getcapacitor.MessageHandler;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts MainActivity and talks to its Capacitor bridge as the web app does: messages posted to the
 * "androidBridge" interface, answers read from the "window.Capacitor.fromNative(...)" calls that the
 * bridge evaluates in its web view.
 */
class BridgeClient {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final WebView webView;
    private final ShadowWebView shadowWebView;
    private final MessageHandler handler;
    private final List<JSONObject> received = new ArrayList<>();
    private String lastScript;
    private int nextId;

    BridgeClient() {
        this(true);
    }

    /** With setUp false the activity is only created: tasks it queued on the main looper have not run. */
    BridgeClient(boolean setUp) {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "131.0.6778.39";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        controller = Robolectric.buildActivity(MainActivity.class).create();
        if (setUp) controller.start().postCreate(null).resume().visible();
        activity = controller.get();
        webView = activity.getBridge().getWebView();
        shadowWebView = shadowOf(webView);
        handler = (MessageHandler) shadowWebView.getJavascriptInterface("androidBridge");
    }

    /** Waits until the plugin thread has run every call posted so far. */
    void awaitPluginThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        activity.getBridge().execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    /** Calls a plugin method and waits for its answer: {"success":..., "data" or "error":...}. */
    JSONObject call(String pluginId, String method, JSONObject options) throws Exception {
        String callbackId = send(pluginId, method, options);
        return await(callbackId);
    }

    /** Posts the message and returns its callback id without waiting. */
    String send(String pluginId, String method, JSONObject options) throws Exception {
        String callbackId = String.valueOf(++nextId);
        JSONObject message = new JSONObject()
                .put("type", "message").put("callbackId", callbackId)
                .put("pluginId", pluginId).put("methodName", method)
                .put("options", options == null ? new JSONObject() : options);
        handler.postMessage(message.toString());
        return callbackId;
    }

    /** Waits for the next answer to callbackId that has not been read yet. */
    JSONObject await(String callbackId) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            drain();
            for (JSONObject r : received) {
                if (callbackId.equals(r.optString("callbackId"))) {
                    received.remove(r);
                    return r;
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no answer for callback " + callbackId);
    }

    /** Runs the main looper's tasks one by one, keeping every answer the bridge evaluates. */
    void drain() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        keepAnswer();
        while (!looper.isIdle()) {
            looper.runOneTask();
            keepAnswer();
        }
    }

    private void keepAnswer() throws Exception {
        String script = shadowWebView.getLastEvaluatedJavascript();
        if (script != null && script != lastScript && script.startsWith("window.Capacitor.fromNative(")) {
            received.add(new JSONObject(script.substring("window.Capacitor.fromNative(".length(), script.length() - 1)));
        }
        lastScript = script;
    }
}
