/*
 * Checks that the LegacyAuth plugin reads tokens kept in encrypted shared preferences. A read
 * before anything is stored reports not_found. The test then writes into the encrypted_auth file
 * using the default master key and AES256 schemes; the plugin can decrypt it only if it opens that
 * file with the same key. The stored keys come back renamed: token as accessToken, instance_id as
 * legacyDeviceUuid and refresh_token_expires as refreshTokenExpiresAt.
 */
package io.jalvolia.energyinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyAuthPluginTest {

    @Test
    public void readsTheTokensThatTheNativeAppLeftBehind() throws Exception {
        BridgeClient bridge = new BridgeClient();
        JSONObject nothing = bridge.call("LegacyAuth", "read", null).getJSONObject("data");
        assertFalse(nothing.getBoolean("found"));
        assertEquals("not_found", nothing.getString("reason"));

        Context context = bridge.activity.getApplicationContext();
        MasterKey key = new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        // commit writes synchronously, so the data is stored before the next plugin call reads it.
        EncryptedSharedPreferences.create(context, "encrypted_auth", key,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                .edit().putInt("user_id", 42).putString("token", "access-1").putString("refresh_token", "refresh-1")
                .putString("instance_id", "device-7").putLong("refresh_token_expires", 1_800_000_000_000L).commit();

        // Each stored value must come back unchanged under its new name, so a wrong key or a wrong
        // type in the plugin fails here.
        JSONObject found = bridge.call("LegacyAuth", "read", null).getJSONObject("data");
        assertTrue(found.getBoolean("found"));
        assertEquals(42, found.getInt("userId"));
        assertEquals("access-1", found.getString("accessToken"));
        assertEquals("refresh-1", found.getString("refreshToken"));
        assertEquals("device-7", found.getString("legacyDeviceUuid"));
        assertEquals(1_800_000_000_000L, found.getLong("refreshTokenExpiresAt"));
    }
}
