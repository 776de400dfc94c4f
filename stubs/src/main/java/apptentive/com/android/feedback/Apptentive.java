/*
 * Stand-in for the Apptentive SDK (not served by any registry here): only the members the
 * Capacitor plugin and the app's ApptentiveTrackerImpl call. It talks to no service: registration
 * checks the configuration and answers through the callback, engaged event names and person data
 * are kept in memory (an event's custom data is not kept), and the message center counts as
 * available once the SDK is registered.
 */
package apptentive.com.android.feedback;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Apptentive {

    public interface RegisterCallback {
        void onComplete(RegisterResult result);
    }

    private static Application application;
    private static ApptentiveActivityInfo activityInfo;
    private static final List<String> events = new ArrayList<>();
    private static final Map<String, Object> personData = new HashMap<>();

    private Apptentive() {}

    public static void register(Application app, ApptentiveConfiguration configuration, RegisterCallback callback) {
        RegisterResult result;
        if (application != null) {
            result = new RegisterResult.Failure("Apptentive SDK is already registered", 0);
        } else if (configuration.getApptentiveKey().isEmpty() || configuration.getApptentiveSignature().isEmpty()) {
            result = new RegisterResult.Failure("Missing app key or signature", 401);
        } else {
            application = app;
            result = RegisterResult.Success.INSTANCE;
        }
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(result));
    }

    public static void registerApptentiveActivityInfoCallback(ApptentiveActivityInfo info) {
        activityInfo = info;
    }

    public static void engage(String event) {
        if (application != null) events.add(event);
    }

    public static void engage(String event, Map<String, Object> customData) {
        engage(event);
    }

    public static boolean canShowMessageCenter() {
        return application != null && activityInfo != null && activityInfo.getApptentiveActivityInfo() != null;
    }

    public static void showMessageCenter() {
        engage("com.apptentive#app#show_message_center");
    }

    public static void addCustomPersonData(String key, String value) {
        if (application != null) personData.put(key, value);
    }

    public static void removeCustomPersonData(String key) {
        if (application != null) personData.remove(key);
    }
}
