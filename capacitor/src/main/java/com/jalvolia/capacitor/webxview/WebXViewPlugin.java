/*
 * Connects JavaScript calls to native overlay web views and keeps a list of them keyed by a string
 * id; a call without an id uses "instance1". open and openWithMargins build a WebXView and attach
 * a listener that forwards URL changes as "urlChange" events tagged with the id. They then show
 * the view on the UI thread and put it in place of any entry with the same id. close, show, hide,
 * isVisible and takeSnapshot look the id up on the UI thread and reject when it is unknown.
 * handleOnDestroy empties the list and closes every view.
 */
package com.jalvolia.capacitor.webxview;

import android.app.Activity;
import android.content.Context;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Logger;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ArrayList;
import java.util.List;

@CapacitorPlugin(name = "WebXView")
public class WebXViewPlugin extends Plugin {
    /**
     * Id used by every method whose call omits "id", so a caller that never passes ids always
     * works on one shared instance.
     */
    private static final String DEFAULT_INSTANCE_ID = "instance1";

    /**
     * Fields are final, so a new view for an existing id is stored by swapping the whole entry
     * rather than editing it.
     */
    private static final class Entry {
        final String id;
        final WebXView view;
        Entry(String id, WebXView view) {
            this.id = id;
            this.view = view;
        }
    }

    /**
     * Guarded by synchronizing on the list itself, because getInstanceIds reads it on the calling
     * thread while all changes run on the UI thread. Entries are added only by replaceInstance
     * after it removes any match, so each id appears at most once.
     */
    private final List<Entry> instances = new ArrayList<>();

    /**
     * Resolves with the given "value" unchanged, or null when it is absent.
     */
    @PluginMethod
    public void echo(PluginCall call) {
        String value = call.getString("value");

        JSObject ret = new JSObject();
        Logger.info("Echo", value);
        ret.put("value", value);
        call.resolve(ret);
    }

    @PluginMethod
    public void open(PluginCall call) {
        String url = call.getString("url", null);
        Double x = call.getDouble("x", 0d);
        Double y = call.getDouble("y", 0d);
        // Width and height default to -1 and are passed through unchanged; what WebXView.open does
        // with them is decided there.
        Double width = call.getDouble("width", -1d);
        Double height = call.getDouble("height", -1d);
        String id = call.getString("id", DEFAULT_INSTANCE_ID);

        Activity activity = getActivity();
        Context context = getContext();
        WebXView webXView = new WebXView();
        // The listener is attached before open runs, so URL changes reported while opening also
        // reach JavaScript. The captured id labels every event from this view.
        webXView.setUrlChangeListener((u, src) -> {
            JSObject data = new JSObject();
            data.put("id", id);
            data.put("url", u);
            data.put("source", toJsSource(src));
            notifyListeners("urlChange", data);
        });

        // View work must happen on the UI thread, so the call is resolved or rejected later from
        // inside this task, not when open returns.
        activity.runOnUiThread(() -> {
            try {
                webXView.open(
                    activity,
                    context,
                    url,
                    x != null ? x : 0d,
                    y != null ? y : 0d,
                    width,
                    height
                );
                // Registered only after open succeeds. If open throws, any earlier view for this
                // id stays registered and the new view is never tracked. On success the old view
                // is closed after the new one is shown.
                replaceInstance(id, webXView, activity);

                call.resolve();
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException passes its message straight to reject. Any other
                // Throwable gets a prefixed message, with "Unknown error" when it has none.
                Logger.error(
                    "WebXView",
                    "Failed to show WebView: " + e.getMessage(),
                    e
                );
                call.reject(e.getMessage());
            } catch (Throwable t) {
                Logger.error("WebXView", "Failed to show WebView", t);
                String errorMsg =
                    "Failed to show WebView: " +
                    (t.getMessage() != null ? t.getMessage() : "Unknown error");
                call.reject(errorMsg);
            }
        });
    }

    @PluginMethod
    public void openWithMargins(PluginCall call) {
        // Margin variant of open. All four margins default to 0, and registration, events and
        // error handling match open.
        String url = call.getString("url", null);
        Double left = call.getDouble("left", 0d);
        Double top = call.getDouble("top", 0d);
        Double right = call.getDouble("right", 0d);
        Double bottom = call.getDouble("bottom", 0d);
        String id = call.getString("id", DEFAULT_INSTANCE_ID);

        Activity activity = getActivity();
        Context context = getContext();
        WebXView webXView = new WebXView();
        webXView.setUrlChangeListener((u, src) -> {
            JSObject data = new JSObject();
            data.put("id", id);
            data.put("url", u);
            data.put("source", toJsSource(src));
            notifyListeners("urlChange", data);
        });

        activity.runOnUiThread(() -> {
            try {
                webXView.openWithMargins(
                    activity,
                    context,
                    url,
                    left != null ? left : 0d,
                    top != null ? top : 0d,
                    right != null ? right : 0d,
                    bottom != null ? bottom : 0d
                );
                replaceInstance(id, webXView, activity);

                call.resolve();
            } catch (IllegalArgumentException e) {
                Logger.error(
                    "WebXView",
                    "Failed to show WebView with margins: " + e.getMessage(),
                    e
                );
                call.reject(e.getMessage());
            } catch (Throwable t) {
                Logger.error("WebXView", "Failed to show WebView with margins", t);
                String errorMsg =
                    "Failed to show WebView with margins: " +
                    (t.getMessage() != null ? t.getMessage() : "Unknown error");
                call.reject(errorMsg);
            }
        });
    }

    @PluginMethod
    public void close(PluginCall call) {
        String id = call.getString("id", DEFAULT_INSTANCE_ID);
        Activity activity = getActivity();

        activity.runOnUiThread(() -> {
            // Lookup and later removal take the lock separately. They cannot interleave with other
            // changes, because every change to the list also runs on the UI thread.
            Entry e = findById(id);
            if (e == null) {
                call.reject("on (close) No WebXView found for id: " + id);
                return;
            }

            try {
                // The view is closed before the entry is removed. If close throws, the entry stays
                // registered and a retry can still find it.
                e.view.close(activity);
                removeById(id);
                call.resolve();
            } catch (Throwable t) {
                Logger.error("WebXView", "Failed to close WebView", t);
                String errorMsg =
                    "Failed to close WebView: " +
                    (t.getMessage() != null ? t.getMessage() : "Unknown error");
                call.reject(errorMsg);
            }
        });
    }

    /**
     * Resolves with { visible } as reported by the view. An unknown id rejects instead of
     * returning false.
     */
    @PluginMethod
    public void isVisible(PluginCall call) {
        String id = call.getString("id", DEFAULT_INSTANCE_ID);
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            Entry e = findById(id);
            if (e == null) {
                call.reject("on (isVisible) No WebXView found for id: " + id);
                return;
            }

            try {
                boolean visible = e.view.isVisible();
                JSObject response = new JSObject();
                response.put("visible", visible);
                call.resolve(response);
            } catch (Throwable t) {
                Logger.error("WebXView", "Failed to get visibility", t);
                String errorMsg =
                    "Failed to get visibility: " +
                    (t.getMessage() != null ? t.getMessage() : "Unknown error");
                call.reject(errorMsg);
            }
        });
    }

    /**
     * Unlike close, show and hide keep the instance registered.
     */
    @PluginMethod
    public void show(PluginCall call) {
        String id = call.getString("id", DEFAULT_INSTANCE_ID);
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            Entry e = findById(id);
            if (e == null) {
                call.reject("on (show) No WebXView found for id: " + id);
                return;
            }

            try {
                e.view.show();
                call.resolve();
            } catch (Throwable t) {
                Logger.error("WebXView", "Failed to show WebView", t);
                String errorMsg =
                    "Failed to show WebView: " +
                    (t.getMessage() != null ? t.getMessage() : "Unknown error");
                call.reject(errorMsg);
            }
        });
    }

    @PluginMethod
    public void hide(PluginCall call) {
        String id = call.getString("id", DEFAULT_INSTANCE_ID);
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            Entry e = findById(id);
            if (e == null) {
                call.reject("on (hide) No WebXView found for id: " + id);
                return;
            }

            try {
                e.view.hide();
                call.resolve();
            } catch (Throwable t) {
                Logger.error("WebXView", "Failed to hide WebView", t);
                String errorMsg =
                    "Failed to hide WebView: " +
                    (t.getMessage() != null ? t.getMessage() : "Unknown error");
                call.reject(errorMsg);
            }
        });
    }

    @PluginMethod
    public void takeSnapshot(PluginCall call) {
        Integer quality = call.getInt("quality", 80);
        String id = call.getString("id", DEFAULT_INSTANCE_ID);
        // Quality is clamped to 0..100. For example 150 becomes 100, -5 becomes 0, and an absent
        // value becomes 80.
        int q = Math.max(0, Math.min(100, quality != null ? quality : 80));
        Activity activity = getActivity();

        activity.runOnUiThread(() -> {
            Entry e = findById(id);
            if (e == null) {
                call.reject("on (snapshot) No WebXView found for id: " + id);
                return;
            }

            // The result comes through the callback, possibly after this task returns. On success
            // the call resolves with { value } holding the base64 PNG string.
            e.view.takeSnapshot(q, activity, new WebXView.SnapshotCallback() {
                @Override
                public void onSuccess(String base64Png) {
                    JSObject response = new JSObject();
                    response.put("value", base64Png);
                    call.resolve(response);
                }

                @Override
                public void onFailure(String error) {
                    call.reject("Failed to take snapshot: " + error);
                }
            });
        });
    }

    @PluginMethod
    public void getInstanceIds(PluginCall call) {
        // Ids are copied under the lock and the array is built after it is released. Order is
        // insertion order, and reopening an id moves it to the end: [a, b] becomes [b, a] after
        // reopening a.
        List<String> ids = new ArrayList<>();
        synchronized (instances) {
            for (Entry e : instances) {
                ids.add(e.id);
            }
        }
        JSArray arr = new JSArray();
        for (String s : ids) arr.put(s);
        JSObject response = new JSObject();
        response.put("ids", arr);
        call.resolve(response);
    }

    @Override
    protected void handleOnDestroy() {
        // Activity may already be null at this point. Closing is only queued on the UI thread, and
        // super.handleOnDestroy runs without waiting for it.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    List<Entry> local;
                    synchronized (instances) {
                        // The list is copied and cleared under the lock, and the views are closed
                        // outside it. Each close failure is ignored, so one failing view does not
                        // stop the rest from closing.
                        local = new ArrayList<>(instances);
                        instances.clear();
                    }
                    for (Entry e : local) {
                        try {
                            e.view.close(activity);
                        } catch (Throwable ignored) {}
                    }
                } catch (Throwable ignored) {}
            });
        }
        super.handleOnDestroy();
    }

    /**
     * Turns the URL-change source into the "source" string of urlChange events. A null or
     * unmatched value gives "unknown".
     */
    private String toJsSource(WebXView.UrlChangeSource source) {
        if (source == null) return "unknown";
        switch (source) {
            case OPEN_INITIAL:
                return "openInitial";
            case SHOULD_OVERRIDE_URL_LOADING:
                return "shouldOverrideUrlLoading";
            case SHOULD_OVERRIDE_URL_LOADING_DEPRECATED:
                return "shouldOverrideUrlLoadingDeprecated";
            case ON_PAGE_STARTED:
                return "onPageStarted";
            case ON_PAGE_FINISHED:
                return "onPageFinished";
            default:
                return "unknown";
        }
    }

    /**
     * Linear search that returns the first entry whose id matches, or null. The entry is used
     * after the lock is released.
     */
    private Entry findById(String id) {
        synchronized (instances) {
            for (Entry e : instances) {
                if (e.id.equals(id)) return e;
            }
        }
        return null;
    }

    /**
     * Removes the first matching entry only and does nothing when the id is absent.
     */
    private void removeById(String id) {
        synchronized (instances) {
            for (int i = 0; i < instances.size(); i++) {
                if (instances.get(i).id.equals(id)) {
                    instances.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Closes and removes any entry with this id, then appends the new one. If closing the old view
     * throws, a warning is logged and the old entry is still removed, so the id always ends up
     * mapped to newView.
     */
    private void replaceInstance(String id, WebXView newView, Activity activity) {
        synchronized (instances) {
            for (int i = 0; i < instances.size(); i++) {
                Entry existing = instances.get(i);
                if (existing.id.equals(id)) {
                    try {
                        existing.view.close(activity);
                    } catch (Throwable t) {
                        Logger.warn("WebXView", "Failed to close previous instance for id " + id + ": " + t.getMessage());
                    }
                    instances.remove(i);
                    break;
                }
            }
            instances.add(new Entry(id, newView));
        }
    }
}
