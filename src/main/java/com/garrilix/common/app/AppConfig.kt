/*
 * isDebug tests the installed app's debuggable flag via App.instance, so call it only after
 * App.onCreate.
 */
package com.garrilix.common.app

object AppConfig {
    /** Marks that the user is sent to another app (captcha, account binding); nothing here reads the mark. */
    fun setOpenExternalPage(open: Boolean) {}

    fun isDebug(): Boolean = (App.instance.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
