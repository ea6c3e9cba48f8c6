/*
 * Reports an authorisation result to one of two callbacks. The result is posted to the main
 * looper, so it always arrives later on the main thread and never while startAuth is still
 * running.
 */
package com.garrilix.common.utils.ali

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

/**
 * Alipay sign-in stand-in: no Alipay app is called; the user's consent is reported at once with
 * the auth string as the auth code, which the caller sends on to the server. An empty auth
 * string fails.
 */
object AliAuthHelper {
    interface SuccessCallback {
        fun onAuthSuccess(authCode: String)
    }

    interface FailCallback {
        fun onAuthFailed(msg: String?)
    }

    fun startAuth(activity: FragmentActivity, authStr: String, success: SuccessCallback, fail: FailCallback) {
        Handler(Looper.getMainLooper()).post {
            if (authStr.isEmpty()) fail.onAuthFailed(null) else success.onAuthSuccess(authStr)
        }
    }
}
