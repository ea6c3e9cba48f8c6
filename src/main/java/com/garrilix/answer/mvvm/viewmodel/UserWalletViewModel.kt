/*
 * Wallet page state: each method makes one GameApi call through send or HttpClient.enqueue in
 * viewModelScope and writes one public LiveData. Withdrawal info keeps failures as Resource.error;
 * the rest map a failure to null, false or an empty result. startBindWx only posts a BindWXEvent,
 * while bindWx is the call that sends a code to the server.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventPosition
import com.garrilix.common.network.HttpClient
import com.garrilix.common.network.Resource
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback

/** The wallet's data: every request goes through HttpClient.gameApi and answers on the main thread. */
class UserWalletViewModel : BaseViewModel() {

    val withdrawInfoLiveData = MutableLiveData<Resource<AnswerWithdrawBean.Result>>()
    val withdrawResultLiveData = MutableLiveData<WithdrawResultBean.Result?>()
    val activityApplyLiveData = MutableLiveData<String?>()
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxLiveData = MutableLiveData<Boolean>()
    val phoneVerifyLiveData = MutableLiveData<Boolean>()
    val captchaVerifyLiveData = MutableLiveData<YiDunVerifyBean.Result>()
    val captchaVerifyErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    fun loadWithdrawInfo() {
        // Failures keep the error message in Resource.error; success wraps the data.
        HttpClient.enqueue(viewModelScope, HttpClient.gameApi.getWithdrawMonthly(HttpClient.header(), mapOf()), ResultCallback(
            { withdrawInfoLiveData.value = Resource.success(it) }, { withdrawInfoLiveData.value = Resource.error(it.errMsg, null) }))
    }

    /** status "1" is the first phase, "2" the final withdrawal; a failure answers null. */
    fun submitWithdraw(status: String, withdrawId: String, payType: String) = send(
        HttpClient.gameApi.withdrawCycle(HttpClient.header(),
            mapOf("status" to status, "withdraw_id" to withdrawId, "pay_type" to payType))
    ) { withdrawResultLiveData.value = it }

    fun applyActivity() =
        send(HttpClient.gameApi.signUpActivity(HttpClient.header(), mapOf())) { activityApplyLiveData.value = it?.status }

    fun takeLives() = send(HttpClient.gameApi.getLiveUsers(HttpClient.header(), mapOf())) { takeLivesLiveData.value = it }

    fun bindWx(code: String?) =
        send(HttpClient.gameApi.bindWechat(HttpClient.header(), mapOf("code" to (code ?: "")))) { bindWxLiveData.value = it != null }

    /** Stand-in for the WeChat SDK sign-in: the user's confirmation comes back at once as the BindWXEvent the wallet waits for. */
    fun startBindWx(activity: FragmentActivity) {
        // For package com.a.b this gives code "wx-com.a.b" and position "USER_WALLET", the enum's
        // name.
        EventBus.getDefault().post(BindWXEvent("wx-" + activity.packageName, EventPosition.USER_WALLET.toString()))
    }

    fun verifyPhone(deviceId: String, code: String) =
        send(HttpClient.gameApi.oneClickVerify(HttpClient.header(), mapOf("token" to deviceId, "access_code" to code))) {
            // False for a failure, a null result or false itself; true only when result is true.
            phoneVerifyLiveData.value = it?.result == true
        }

    fun verifyCaptcha(validate: String, captchaId: String) =
        send(HttpClient.gameApi.verifyCaptcha(HttpClient.header(), mapOf("validate" to validate, "captcha_id" to captchaId))) {
            // Observers always get a value: a failure posts an empty Result whose result is null.
            captchaVerifyLiveData.value = it ?: YiDunVerifyBean.Result()
        }

    fun reportCaptchaFailed() =
        send(HttpClient.gameApi.reportVerifyError(HttpClient.header(), mapOf())) { captchaVerifyErrorLiveData.value = it }
}
