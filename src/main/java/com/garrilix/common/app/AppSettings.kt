/*
 * isAdFree reads KEY_AD_FREE from FeatureFlags, passing false as the fallback.
 */
package com.garrilix.common.app

import unnamed.FeatureFlags

object AppSettings {
    fun isAdFree(): Boolean = FeatureFlags.readFlag("KEY_AD_FREE", false)
}
