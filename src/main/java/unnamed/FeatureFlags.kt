/*
 * Typed get and put helpers over the feature_flags SharedPreferences file, looked up again on each
 * call. Writes use apply, so reads see them at once while saving happens in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.App

/** The app's key-value settings, kept in SharedPreferences. */
object FeatureFlags {
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)

    fun readFlag(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun writeFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * A missing key reads as 0.
     */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}
