package io.jalvolia.core.database

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's key-value store: tokens, user and device ids, the current location and small flags,
 * in the app's private preferences file [FILE_NAME], encrypted under the keystore's master key
 * (the web app's LegacyAuth plugin reads the session back from encrypted_*.xml).
 */
class PreferenceManager(val sharedPreferences: SharedPreferences) {

    /** Opens the app's preferences file. */
    class Factory @Inject constructor(@ApplicationContext private val context: Context) {

        fun create(): PreferenceManager = PreferenceManager(
            EncryptedSharedPreferences.create(
                context,
                FILE_NAME,
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            ),
        )
    }

    fun save(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    fun save(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun save(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    fun save(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    /** Stores at once (commit), for values read again right after. */
    fun update(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).commit()

    fun getValueString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.getString(key, defaultValue)

    fun getValueInt(key: String): Int = sharedPreferences.getInt(key, 0)

    fun getValueLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    fun getValueBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun getValueStringSet(key: String): Set<String> =
        sharedPreferences.getStringSet(key, emptySet()).orEmpty().toSet()

    /** Adds [value] to the set stored under [key]. */
    fun putToStringSet(key: String, value: String) =
        sharedPreferences.edit().putStringSet(key, getValueStringSet(key) + value).apply()

    fun removeValue(key: String) = sharedPreferences.edit().remove(key).apply()

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun clearSharedPreference() = sharedPreferences.edit().clear().apply()

    /**
     * The string under [key] now and after each change; [defaultValue] while none is stored.
     */
    fun observeString(key: String, defaultValue: String = ""): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getString(key, defaultValue) ?: defaultValue)
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        send(sharedPreferences.getString(key, defaultValue) ?: defaultValue)
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val FILE_NAME = "encrypted_eliq_preferences"
    }
}
