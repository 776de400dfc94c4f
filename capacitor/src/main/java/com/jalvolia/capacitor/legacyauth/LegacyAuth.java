/*
 * Looks for a signed-in user stored in encrypted shared preferences and returns that user's tokens
 * in a Result. read lists the candidate prefs files and builds the default AES256-GCM master key
 * once. It then opens each file with that key and stops at the first file holding a nonzero user
 * id. Nothing is thrown to the caller: no candidates or no match give not_found, and a master key
 * that can't be built gives read_failed.
 */
package com.jalvolia.capacitor.legacyauth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.File;

/**
 * Reads legacy auth data from `EncryptedSharedPreferences`.
 *
 * Any file we can't read is simply skipped.
 */
public class LegacyAuth {

    private static final String KEY_ACCESS_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_REFRESH_TOKEN_EXPIRES = "refresh_token_expires";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_INSTANCE_ID = "instance_id";

    /**
     * Plain holder filled by read. reason is set only when found is false, and the user and token
     * fields only when found is true.
     */
    public static class Result {
        public boolean found;
        public String reason;
        public int userId;
        public String accessToken;
        public String refreshToken;
        public String legacyDeviceUuid;
        public Long refreshTokenExpiresAt;
    }

    public Result read(Context context) {
        Result result = new Result();

        // Prefs files are named `encrypted_<name>.xml`
        File dataDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] files = dataDir.listFiles((dir, name) -> name.startsWith("encrypted_") && name.endsWith(".xml"));
        // listFiles returns null when the directory is missing or unreadable, and that is treated
        // like an empty directory.
        if (files == null || files.length == 0) {
            result.found = false;
            result.reason = "not_found";
            return result;
        }

        MasterKey masterKey;
        try {
            masterKey = new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
        } catch (Exception e) {
            result.found = false;
            result.reason = "read_failed";
            return result;
        }

        for (File file : files) {
            // Strips only a trailing .xml, so encrypted_session.xml becomes encrypted_session, the
            // bare name the prefs API expects.
            String prefsName = file.getName().replaceAll("\\.xml$", "");
            try {
                SharedPreferences prefs = EncryptedSharedPreferences.create(
                    context.getApplicationContext(),
                    prefsName,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );

                // A user id of 0, including an absent key, means this file holds no user, so the
                // loop moves on. Files are tried in listFiles order.
                int userId = prefs.getInt(KEY_USER_ID, 0);
                if (userId != 0) {
                    result.found = true;
                    result.userId = userId;
                    result.accessToken = prefs.getString(KEY_ACCESS_TOKEN, "");
                    result.refreshToken = prefs.getString(KEY_REFRESH_TOKEN, "");
                    result.legacyDeviceUuid = prefs.getString(KEY_INSTANCE_ID, "");
                    long expiresAt = prefs.getLong(KEY_REFRESH_TOKEN_EXPIRES, 0L);
                    // A stored expiry of 0 or less becomes null, so callers can tell it was never
                    // set.
                    result.refreshTokenExpiresAt = expiresAt > 0 ? expiresAt : null;
                    return result;
                }
            } catch (Exception ignored) {
                // Unreadable file. Skip it.
            }
        }

        result.found = false;
        result.reason = "not_found";
        return result;
    }
}
