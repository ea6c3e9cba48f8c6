/*
 * Runs three asynchronous steps in order, each started from the previous one's success: the
 * auth-string request, consent through AliAuthHelper, and submission of the auth code. Any failure
 * along the way ends in listener.onAliBindFailed with whatever message is available. Only the
 * final request's success calls onAliBindSuccess.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.ali.AliAuthHelper

/**
 * Alipay account binding: fetches the auth string (AliPay/authStr), has the user consent through
 * AliAuthHelper, and sends the auth code (AliPay/userAuth), which binds the account.
 */
class AliBindHelper(private val activity: Activity?, private val listener: AliBindListener) {

    fun startBind() {
        // AliAuthHelper needs a FragmentActivity; without one, this returns and the listener is
        // never called.
        val act = activity as? FragmentActivity ?: return
        val api = HttpClient.gameApi
        HttpClient.enqueue(null, api.getAlipayAuth(HttpClient.header(), emptyMap()), ResultCallback({ auth ->
            AliAuthHelper.startAuth(act, auth.auth_str ?: "", object : AliAuthHelper.SuccessCallback {
                override fun onAuthSuccess(authCode: String) {
                    val call = api.authAlipayUser(HttpClient.header(), mapOf("auth_code" to authCode))
                    HttpClient.enqueue(null, call, ResultCallback({ listener.onAliBindSuccess() }, { listener.onAliBindFailed(it.errMsg) }))
                }
            }, object : AliAuthHelper.FailCallback {
                override fun onAuthFailed(msg: String?) = listener.onAliBindFailed(msg)
            })
        }, { listener.onAliBindFailed(it.errMsg) }))
    }
}
