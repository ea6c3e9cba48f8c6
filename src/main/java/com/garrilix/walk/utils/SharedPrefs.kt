/*
 * Stores per-key timestamps in the walk_prefs preferences file and compares them with the current
 * clock to decide whether the interval has passed.
 */
package com.garrilix.walk.utils

import android.content.Context
import com.garrilix.common.app.App

/**
 * Timed gates kept as timestamps: getBoolean(key) is true once [INTERVAL_MS] has passed since
 * resetLong(key); putLong(key, 0) opens the gate at once.
 */
object SharedPrefs {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, i.e. thirty minutes.
     */
    private const val INTERVAL_MS = 30 * 60 * 1000L

    private val prefs
        get() = App.instance.getSharedPreferences("walk_prefs", Context.MODE_PRIVATE)

    /**
     * A key never written reads as 0, so it counts as open; after resetLong at time t, this is
     * true from t + 1,800,000 ms.
     */
    fun getBoolean(key: String): Boolean = System.currentTimeMillis() - prefs.getLong(key, 0L) >= INTERVAL_MS

    fun resetLong(key: String) = prefs.edit().putLong(key, System.currentTimeMillis()).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
