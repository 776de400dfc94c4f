/*
 * Answers ServiceWorkerController.getInstance with one shared object that does nothing.
 */
package io.jalvolia.energyinsights;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no ServiceWorkerController, which the bridge asks for when it loads its web view. */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    /**
     * It is created once and returned on every call; its settings are null, and any client passed
     * to it is dropped.
     */
    private static final ServiceWorkerController INSTANCE = new ServiceWorkerController() {
        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
            return null;
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient client) {}
    };

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return INSTANCE;
    }
}
