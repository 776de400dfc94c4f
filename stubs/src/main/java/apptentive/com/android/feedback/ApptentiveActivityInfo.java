/* Stand-in for the Apptentive SDK (see Apptentive.java): gives the SDK the current activity. */
package apptentive.com.android.feedback;

import android.app.Activity;

public interface ApptentiveActivityInfo {
    Activity getApptentiveActivityInfo();
}
