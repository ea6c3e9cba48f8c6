/*
 * Short toast on the App context; this needs App.onCreate to have run.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.App

object ToastHelper {
    fun show(msg: String?) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
