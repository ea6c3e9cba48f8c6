// Stand-in for the NetEase YiDun captcha SDK's com.netease.nis.captcha.Captcha: an outside service that is not
// rebuilt. validate() shows nothing; it reports a passed check to the listener on the main thread.
package com.netease.nis.captcha

import android.os.Handler
import android.os.Looper
import java.util.UUID

class Captcha private constructor() {
    private var configuration: CaptchaConfiguration? = null

    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    fun init(configuration: CaptchaConfiguration): Captcha {
        this.configuration = configuration
        return this
    }

    fun validate() {
        val listener = configuration?.listener ?: return
        val token = "${configuration?.captchaId}-${UUID.randomUUID()}"
        Handler(Looper.getMainLooper()).post {
            listener.onReady()
            listener.onValidate("true", token, "")
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
        }
    }

    fun destroy() {
        configuration = null
    }

    companion object {
        private val instance = Captcha()

        @JvmStatic
        fun getInstance() = instance
    }
}
