/*
 * Describes one app by name, package and icon, with Wi-Fi and mobile data totals and a selection
 * flag.
 */
package com.garrilix.common.bean

import android.graphics.drawable.Drawable

data class LightApp(
    var name:String = "",
    var appPackageName:String = "",
    var icon: Drawable? = null,
    var wifiTotalData:Long = 0,
    var mobileTotalData:Long = 0,
    var isCheck:Boolean = false
)
