/*
 * Tracks sign-in with a signed-out flag and a lazily created random key, both kept in
 * FeatureFlags. isLoggedIn, canAnswer and userKey read the flag, signOut sets it and checkLogin
 * clears it.
 */
package com.garrilix.common.utils

import unnamed.FeatureFlags
import java.util.UUID

/**
 * Sign-in stand-in: the account is a key kept on the device. A new install is signed in; signing
 * out clears the key, and the next checkLogin signs in again (standing in for the login page).
 */
object LoginUtils {
    private const val KEY_USER = "KEY_USER_KEY"
    private const val KEY_SIGNED_OUT = "KEY_SIGNED_OUT"

    fun isLoggedIn(): Boolean = !FeatureFlags.readFlag(KEY_SIGNED_OUT, false)

    /** True when signed in; otherwise signs in and reports false, so the current tap stops. */
    fun checkLogin(): Boolean {
        if (isLoggedIn()) return true
        FeatureFlags.writeFlag(KEY_SIGNED_OUT, false)
        return false
    }

    fun canAnswer(): Boolean = isLoggedIn()

    /** The signed-in user's key ("" when signed out). */
    fun userKey(): String {
        // When signed out it returns before touching storage, so no key is created while the flag
        // is set.
        if (!isLoggedIn()) return ""
        var key = FeatureFlags.getString(KEY_USER, "")
        if (key.isEmpty()) {
            // signOut blanked the stored key, so the first userKey after signing in again makes a
            // new UUID instead of reusing the old one.
            key = UUID.randomUUID().toString()
            FeatureFlags.putString(KEY_USER, key)
        }
        return key
    }

    fun signOut() {
        FeatureFlags.putString(KEY_USER, "")
        FeatureFlags.writeFlag(KEY_SIGNED_OUT, true)
    }
}
