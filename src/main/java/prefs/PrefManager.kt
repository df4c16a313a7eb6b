/*
 * Wraps one private SharedPreferences file named BasePreferences with typed getters and writers
 * used by AppPrefs. Each write opens its own editor and calls apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

class PrefManager(context: Context) {

    private val preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences("BasePreferences", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getInt(key: String, def: Int): Int {
        return preferences.getInt(key, def)
    }

    /**
     * Missing longs read as -1 unless the caller supplies a default.
     */
    fun getLong(key: String, defaultValue: Long = -1): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getStringOrDefault(key: String, defaultValue: String): String {
        val string = preferences.getString(key, defaultValue)
        // Returns defaultValue when the key is missing.
        return string ?: defaultValue
    }

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    fun putInt(key: String, intValue: Int) {
        preferences.edit().putInt(key, intValue).apply()
    }

    fun putLong(key: String, longValue: Long) {
        preferences.edit().putLong(key, longValue).apply()
    }

    fun putString(key: String, stringValue: String?) {
        // Null and empty strings are dropped without touching the stored value, so callers have to
        // use remove to clear a key.
        if (stringValue != null && stringValue.length != 0) {
            preferences.edit().putString(key, stringValue).apply()
        }
    }

    fun putBoolean(key: String, booleanValue: Boolean) {
        preferences.edit().putBoolean(key, booleanValue).apply()
    }

    fun remove(key: String?) {
        preferences.edit().remove(key).apply()
    }

    fun removeAll(keys: Collection<String>) {
        // All removals share one editor, so they are applied together in a single apply rather
        // than one per key.
        val editor = preferences.edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
    }

    companion object
}
