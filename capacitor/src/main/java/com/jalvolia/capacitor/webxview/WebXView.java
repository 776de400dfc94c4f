package com.jalvolia.capacitor.webxview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.getcapacitor.Logger;

import java.io.ByteArrayOutputStream;

/**
 * Manages at most one overlay WebView placed in the activity's content view. WebView calls must
 * run on the main thread.
 */
public class WebXView {

    // Handler for main thread operations
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Interface for URL change callbacks
    public interface UrlChangeListener {
        /**
         * The same URL can arrive several times, once from each callback source. Delivery is
         * always on the main thread.
         */
        void onUrlChanged(String url, UrlChangeSource source);
    }

    // Source of URL changes
    public enum UrlChangeSource {
        OPEN_INITIAL, // Initial URL when opening overlay
        SHOULD_OVERRIDE_URL_LOADING, // Regular navigation via URL loading
        SHOULD_OVERRIDE_URL_LOADING_DEPRECATED, // Deprecated URL loading method
        ON_PAGE_STARTED, // Page load started
        ON_PAGE_FINISHED, // Page load completed
        UNKNOWN // Unknown source
    }

    private WebView overlayWebView;
    private UrlChangeListener urlChangeListener;

    // Interface for snapshot callbacks
    public interface SnapshotCallback {
        void onSuccess(String base64Image);
        void onFailure(String message);
    }

    // Initial URL being opened for the overlay
    private String initialUrl;

    // Set URL change listener
    public void setUrlChangeListener(UrlChangeListener listener) {
        this.urlChangeListener = listener;
    }

    /**
     * Helper method to create and configure a WebView with all necessary settings
     */
    private WebView createConfiguredWebView(Context context) {
        // Multiple windows are enabled so that window.open and target=_blank reach onCreateWindow
        // below and do not replace the current page.
        WebView webView = new WebView(context);

        // Enable JavaScript and DOM storage
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Enable popup and window support for WebChromeClient
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);

        // Configure additional WebView settings
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Set scroll bar style
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Set a fixed mobile user agent
        webView
            .getSettings()
            .setUserAgentString(
                "Mozilla/5.0 (Linux; Android 13; Pixel 7 Pro) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/115.0.0.0 Mobile Safari/537.36"
            );

        // Set up WebChromeClient for popup window support
        webView.setWebChromeClient(
            new WebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    // Hand a temporary popup WebView to the transport; its first navigation
                    // is opened externally and the popup is destroyed.
                    final Runnable[] timeoutRef = new Runnable[1];
                    WebView popupWebView = null;
                    try {
                        final WebView newPopup = new WebView(view.getContext());
                        popupWebView = newPopup;
                        newPopup.getSettings().setJavaScriptEnabled(true);
                        newPopup.setWebViewClient(
                            new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView popup, WebResourceRequest request) {
                                    Uri u = request.getUrl();
                                    // The popup's first navigation is always handed to an external
                                    // app, even for http(s), so the popup never shows content.
                                    openExternally(view.getContext(), u);
                                    // Cancel popup safety timeout and close the popup
                                    if (timeoutRef[0] != null) {
                                        // The timeout is cancelled first so the popup is not
                                        // destroyed a second time. Destroy is posted so it runs
                                        // after this callback returns.
                                        mainHandler.removeCallbacks(timeoutRef[0]);
                                    }
                                    mainHandler.post(() -> {
                                        try {
                                            popup.destroy();
                                        } catch (Throwable ignore) {}
                                    });
                                    return true; // handled
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView popup, String url) {
                                    try {
                                        openExternally(view.getContext(), Uri.parse(url));
                                    } catch (Throwable t) {
                                        Logger.error("WebXView", "Failed to open popup externally", t);
                                    }
                                    // Cancel popup safety timeout and close the popup
                                    if (timeoutRef[0] != null) {
                                        mainHandler.removeCallbacks(timeoutRef[0]);
                                    }
                                    mainHandler.post(() -> {
                                        try {
                                            popup.destroy();
                                        } catch (Throwable ignore) {}
                                    });
                                    return true; // handled
                                }

                                @Override
                                public void onPageFinished(WebView pv, String url) {
                                    super.onPageFinished(pv, url);
                                }
                            }
                        );

                        // Safety timeout to avoid leaking empty popups if no navigation occurs
                        timeoutRef[0] =
                            () -> {
                                try {
                                    newPopup.stopLoading();
                                } catch (Throwable ignore) {}
                                try {
                                    newPopup.destroy();
                                } catch (Throwable ignore) {}
                            };
                        // If no navigation happens within 10 s, the popup is stopped and
                        // destroyed.
                        mainHandler.postDelayed(timeoutRef[0], 10_000);

                        // The popup is handed to the opener through the transport message.
                        // Returning true reports that a window was created. On any failure the
                        // catch returns false and frees the popup.
                        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                        transport.setWebView(newPopup);
                        resultMsg.sendToTarget();
                        return true;
                    } catch (Throwable t) {
                        Logger.error("WebXView", "onCreateWindow handling failed", t);
                        if (popupWebView != null) {
                            // Clean up to avoid leaks
                            if (timeoutRef[0] != null) {
                                mainHandler.removeCallbacks(timeoutRef[0]);
                            }
                            try {
                                popupWebView.destroy();
                            } catch (Throwable ignore) {}
                        }
                        return false;
                    }
                }

                @Override
                public void onCloseWindow(WebView window) {
                    try {
                        // Loading stops at once, and destroy is posted to run after this callback.
                        window.stopLoading();
                    } catch (Throwable ignore) {}
                    mainHandler.post(() -> {
                        try {
                            window.destroy();
                        } catch (Throwable ignore) {}
                    });
                }
            }
        );

        // Set up a WebViewClient to handle navigation
        webView.setWebViewClient(
            new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    // Emitted before the decision, so the listener also sees URLs that end up
                    // opened externally.
                    emitUrlChanged(url, UrlChangeSource.SHOULD_OVERRIDE_URL_LOADING);

                    // Skip the initial URL that was loaded via loadUrl()
                    if (initialUrl != null && url.equals(initialUrl)) {
                        return false; // Allow the initial URL to load
                    }

                    // Non-web schemes are opened externally
                    Uri parsed = request.getUrl();
                    // The scheme is lowercased, so "HTTPS" stays in the WebView. A missing scheme
                    // becomes "" and is opened externally.
                    String scheme = parsed.getScheme() != null ? parsed.getScheme().toLowerCase() : "";
                    if (!(scheme.equals("http") || scheme.equals("https"))) {
                        openExternally(view.getContext(), parsed);
                        return true; // handled externally
                    }

                    // Allow navigation within the WebView for regular web content
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    emitUrlChanged(url, UrlChangeSource.SHOULD_OVERRIDE_URL_LOADING_DEPRECATED);

                    // Skip the initial URL that was loaded via loadUrl()
                    if (initialUrl != null && url.equals(initialUrl)) {
                        return false; // Allow the initial URL to load
                    }

                    try {
                        // If parsing throws, the URL falls through and loads in the WebView.
                        Uri parsed = Uri.parse(url);
                        String scheme = parsed.getScheme() != null ? parsed.getScheme().toLowerCase() : "";
                        if (!(scheme.equals("http") || scheme.equals("https"))) {
                            openExternally(view.getContext(), parsed);
                            return true; // handled externally
                        }
                    } catch (Throwable ignore) {}

                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    emitUrlChanged(url, UrlChangeSource.ON_PAGE_STARTED);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    emitUrlChanged(url, UrlChangeSource.ON_PAGE_FINISHED);
                }
            }
        );

        return webView;
    }

    /**
     * Shared private method that handles the common logic for opening overlay with custom LayoutParams
     */
    private void openWithLayoutParams(
        Activity activity,
        Context context,
        String url,
        FrameLayout.LayoutParams lp,
        String logSuffix
    ) {
        // Validate URL parameter - this is the only required parameter
        if (url == null || url.isEmpty()) {
            // Thrown before the existing overlay is removed, so an invalid url leaves the current
            // overlay in place.
            throw new IllegalArgumentException("Missing 'url'.");
        }

        // Remove existing overlay if any
        removeOverlayIfAny(activity);

        // Create WebView with all necessary configuration
        overlayWebView = createConfiguredWebView(context);

        // Add to window
        FrameLayout root = activity.findViewById(android.R.id.content);
        // Added as a child of the content FrameLayout. bringToFront keeps it above siblings added
        // earlier.
        root.addView(overlayWebView, lp);
        overlayWebView.bringToFront();

        // Store initial URL and load it
        this.initialUrl = url;
        // initialUrl is assigned before loading so the navigation callbacks can recognise this
        // URL.
        overlayWebView.loadUrl(url);

        emitUrlChanged(url, UrlChangeSource.OPEN_INITIAL);
        Logger.debug("WebXView", "Overlay WebView shown" + logSuffix + ": " + url);
    }

    // Open overlay WebView at a position, with optional size (fills parent otherwise)
    public void open(Activity activity, Context context, String url, double x, double y, Double width, Double height) {
        // Convert CSS px (dp) to Android px for WebView layout
        int xPx = dpToPx(context, (float) x);
        // Example: at density 2.75, y = 100 gives 275 px. Positions are not clamped, so negative
        // values become negative margins.
        int yPx = dpToPx(context, (float) y);
        // A null or non-positive size means MATCH_PARENT, which fills the parent minus the margin.
        int wPx = (width != null && width > 0) ? dpToPx(context, width.floatValue()) : ViewGroup.LayoutParams.MATCH_PARENT;
        int hPx = (height != null && height > 0) ? dpToPx(context, height.floatValue()) : ViewGroup.LayoutParams.MATCH_PARENT;

        // Create layout parameters for the overlay
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wPx, hPx);

        lp.leftMargin = xPx;
        lp.topMargin = yPx;

        // Use shared private method for common WebView setup
        openWithLayoutParams(activity, context, url, lp, "");
    }

    // Open overlay WebView with margins (all edges positioned from window edges)
    public void openWithMargins(
        Activity activity,
        Context context,
        String url,
        Double left,
        Double top,
        Double right,
        Double bottom
    ) {
        // Convert CSS px (dp) to Android px for WebView layout
        int leftPx = dpToPx(context, Math.max(0, left != null ? left.floatValue() : 0));
        // Null or negative margins become 0.
        int topPx = dpToPx(context, Math.max(0, top != null ? top.floatValue() : 0));
        int rightPx = dpToPx(context, Math.max(0, right != null ? right.floatValue() : 0));
        int bottomPx = dpToPx(context, Math.max(0, bottom != null ? bottom.floatValue() : 0));

        // Create layout parameters that fill the entire screen with margins
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Set margins
        lp.leftMargin = leftPx;
        lp.topMargin = topPx;
        lp.rightMargin = rightPx;
        lp.bottomMargin = bottomPx;

        // Use shared private method for common WebView setup
        openWithLayoutParams(activity, context, url, lp, " (margins)");
    }

    // Close overlay
    public void close(Activity activity) {
        // Destroys the overlay. A later show() does nothing until open is called again.
        removeOverlayIfAny(activity);
        Logger.debug("WebXView", "Overlay WebView closed");
    }

    // Check if overlay is currently visible
    public boolean isVisible() {
        // A hidden (GONE) overlay returns false here but true from isShowing.
        return overlayWebView != null && overlayWebView.getVisibility() == View.VISIBLE;
    }

    // Check if overlay exists (visible or hidden)
    public boolean isShowing() {
        return overlayWebView != null;
    }

    // Show the overlay WebView
    public void show() {
        if (overlayWebView != null) {
            overlayWebView.setVisibility(View.VISIBLE);
            // Raised again because views may have been added above it while it was hidden.
            overlayWebView.bringToFront();
            Logger.debug("WebXView", "Overlay WebView set to VISIBLE");
        } else {
            Logger.debug("WebXView", "show() called but overlay WebView is null");
        }
    }

    // Shared helper to remove the overlay from the window and clean up references
    private void removeOverlayIfAny(Activity activity) {
        // A failure in removeView is ignored so that destroy and the field reset still run.
        // Resetting initialUrl stops a later overlay from matching a stale URL.
        if (overlayWebView != null) {
            try {
                FrameLayout root = activity.findViewById(android.R.id.content);
                root.removeView(overlayWebView);
            } catch (Throwable ignore) {}
            overlayWebView.destroy();
            overlayWebView = null;
            initialUrl = null;
        }
    }

    // Hide the overlay WebView
    public void hide() {
        if (overlayWebView != null) {
            // GONE takes no layout space. The page stays loaded, but takeSnapshot fails while the
            // overlay is hidden.
            overlayWebView.setVisibility(View.GONE);
            Logger.debug("WebXView", "Overlay WebView set to GONE");
        } else {
            Logger.debug("WebXView", "hide() called but overlay WebView is null");
        }
    }

    /**
     * Produces a Base64 JPEG of the overlay. quality is passed straight to Bitmap.compress, which
     * takes 0–100. The callback may run asynchronously on the main thread.
     */
    public void takeSnapshot(int quality, Activity activity, SnapshotCallback callback) {
        try {
            if (overlayWebView == null) {
                Logger.debug("WebXView", "takeSnapshot: overlay WebView is null");
                callback.onFailure("Overlay WebView is null");
                return;
            }

            if (overlayWebView.getVisibility() != View.VISIBLE) {
                Logger.debug("WebXView", "takeSnapshot: overlay WebView not visible");
                callback.onFailure("Overlay WebView not visible");
                return;
            }

            int width = overlayWebView.getWidth();
            int height = overlayWebView.getHeight();

            if (width <= 0 || height <= 0) {
                Logger.debug("WebXView", "takeSnapshot: invalid dimensions " + width + "x" + height);
                callback.onFailure("Invalid dimensions");
                return;
            }

            try {
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                int[] loc = new int[2];
                overlayWebView.getLocationInWindow(loc);
                // Window coordinates. Example: an overlay at (0, 200) sized 1080x1500 gives
                // Rect(0, 200, 1080, 1700).
                Rect srcRect = new Rect(loc[0], loc[1], loc[0] + width, loc[1] + height);

                PixelCopy.request(
                    activity.getWindow(),
                    srcRect,
                    bitmap,
                    copyResult -> {
                        if (copyResult == PixelCopy.SUCCESS) {
                            String base64 = compressToBase64(bitmap, quality);
                            bitmap.recycle();
                            callback.onSuccess(base64);
                        } else {
                            Logger.error("WebXView", "takeSnapshot: PixelCopy failed " + copyResult, null);
                            callback.onFailure("PixelCopy failed: " + copyResult);
                        }
                    },
                    new Handler(Looper.getMainLooper())
                );

                // The result arrives later through the PixelCopy listener.
                return;
            } catch (Exception e) {
                Logger.error("WebXView", "takeSnapshot: PixelCopy exception", e);
                // Fall back to software rendering
                overlayWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // JPEG has no alpha, so transparent areas come out white instead of black.
                canvas.drawColor(android.graphics.Color.WHITE);

                int sx = overlayWebView.getScrollX();
                int sy = overlayWebView.getScrollY();
                canvas.save();
                // Shifting by the scroll offset puts the visible area at the bitmap origin.
                // Example: with scrollY 300, content at y 300 lands at y 0.
                canvas.translate(-sx, -sy);
                canvas.clipRect(sx, sy, sx + width, sy + height);
                overlayWebView.draw(canvas);
                canvas.restore();

                overlayWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                String base64 = compressToBase64(bitmap, quality);
                bitmap.recycle();
                callback.onSuccess(base64);
            }
        } catch (OutOfMemoryError e) {
            Logger.error("WebXView", "takeSnapshot: OutOfMemoryError", e);
            callback.onFailure("Out of memory");
        } catch (Throwable t) {
            Logger.error("WebXView", "takeSnapshot: unexpected error", t);
            callback.onFailure("Unexpected error: " + t.getMessage());
        }
    }

    private String compressToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG, quality controlled by the 'quality' parameter
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // NO_WRAP keeps the output on one line with no newline characters.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    // Emit URL change to listener on the main thread
    private void emitUrlChanged(String url, UrlChangeSource source) {
        // Events are dropped, not queued, while no listener is set.
        if (urlChangeListener == null) {
            return;
        }

        // Check if we're on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on main thread, call directly
            urlChangeListener.onUrlChanged(url, source);
        } else {
            // Post to main thread
            mainHandler.post(() -> urlChangeListener.onUrlChanged(url, source));
        }
    }

    // Emit URL change with an unknown source
    private void emitUrlChanged(String url) {
        emitUrlChanged(url, UrlChangeSource.UNKNOWN);
    }

    private int dpToPx(Context context, float dp) {
        // The cast truncates toward zero. Example: 10.6 dp at density 2.0 gives 21.2, which
        // becomes 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // Open URL in an external application/browser
    private void openExternally(Context ctx, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets startActivity work when ctx is not an Activity. If no app can handle
            // the URI, the exception is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            Logger.error("WebXView", "Failed to open externally: " + uri, e);
        }
    }
}
