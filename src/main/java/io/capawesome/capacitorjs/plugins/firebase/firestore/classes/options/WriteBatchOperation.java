/*
 * Turns one write-batch operation, given as a Capacitor JS object, into a type, a reference
 * string, a data map and optional SetOptions. Everything is read once in the constructor, and the
 * getters only return the stored values.
 */
package io.capawesome.capacitorjs.plugins.firebase.firestore.classes.options;

import com.getcapacitor.JSObject;

import io.capawesome.capacitorjs.plugins.firebase.firestore.FirebaseFirestoreHelper;

import java.util.Map;

import org.json.JSONException;

public class WriteBatchOperation {

    private String type;
    private String reference;
    private Map<String, Object> data;
    private SetOptions options;

    public WriteBatchOperation(JSObject writeBatchOperationObject) throws JSONException {
        this.type = writeBatchOperationObject.getString("type");
        this.reference = writeBatchOperationObject.getString("reference");
        // The nested data object is turned into a plain Map by the shared helper before it is
        // stored.
        this.data = FirebaseFirestoreHelper.createHashMapFromJSONObject(writeBatchOperationObject.getJSObject("data"));
        // Options stay null when the key is missing or holds null, so callers must check
        // getOptions() before using it.
        if (writeBatchOperationObject.has("options") && writeBatchOperationObject.getJSObject("options") != null) {
            JSObject optionsObject = writeBatchOperationObject.getJSObject("options");
            this.options = new SetOptions(optionsObject);
        } else {
            this.options = null;
        }
    }

    public String getType() {
        return type;
    }

    public String getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public SetOptions getOptions() {
        return options;
    }
}
