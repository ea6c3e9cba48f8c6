/*
 * One shared instance answers requestToken synchronously, with a device id fixed for the process
 * and a new random UUID per call.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import java.util.UUID

/**
 * NetEase YiDun one-click phone auth stand-in: no operator SDK is called. One-click auth is
 * always available here, so initAuth's fallback (SMS auth, for when it is not) is never called;
 * requestToken reports this device's id and a fresh token at once, which the caller sends to the
 * server (Yidun/oneclick).
 */
class YiDunAuthHelper private constructor() {

    fun initAuth(activity: FragmentActivity, onUnavailable: () -> Unit) {
    }

    fun requestToken(callback: (deviceId: String, code: String) -> Unit) {
        callback(deviceId, UUID.randomUUID().toString())
    }

    companion object {
        private val INSTANCE = YiDunAuthHelper()
        /**
         * Created once when the companion loads, so every token request in a run reports the same
         * id.
         */
        private val deviceId = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
