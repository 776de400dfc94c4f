/* Stand-in for the Apptentive SDK (see Apptentive.java): the app key and signature. */
package apptentive.com.android.feedback;

public class ApptentiveConfiguration {
    private final String apptentiveKey;
    private final String apptentiveSignature;

    public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
        this.apptentiveKey = apptentiveKey;
        this.apptentiveSignature = apptentiveSignature;
    }

    public String getApptentiveKey() { return apptentiveKey; }

    public String getApptentiveSignature() { return apptentiveSignature; }
}
