package com.garrilix.common.app

object AppConfig {
    /** Set while the user is sent to another app (captcha, account binding), read on return. */
    var openExternalPage = false
        private set

    fun setOpenExternalPage(open: Boolean) {
        openExternalPage = open
    }

    fun isDebug(): Boolean = (App.instance.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
