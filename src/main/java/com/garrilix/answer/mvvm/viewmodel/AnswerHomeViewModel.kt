/*
 * Holds the challenge home's server state as LiveData: each request method fires one GameApi call
 * through HttpClient.enqueue in viewModelScope and writes one LiveData when it answers. Most calls
 * go through send, which turns any failure into null, so observers tell success from failure by
 * null or by the Boolean written. Home data and task lists keep the error message in a Resource
 * instead. The Alipay path is a chain: requestAliAuth, then AliAuthHelper's sign-in, then
 * authAlipayUser, which on success starts applyWithdraw("2").
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.HttpClient
import com.garrilix.common.network.Resource
import com.zzxy.httplibrary.QdResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import unnamed.ResultCallback

/** The challenge home's data: every request goes through HttpClient.gameApi and answers on the main thread. */
class AnswerHomeViewModel : BaseViewModel() {

    /**
     * Written only by this class; pages read them through the matching LiveData getters below.
     */
    private val homeData = MutableLiveData<Resource<AnswerHomeBean.Result>>()
    private val statusData = MutableLiveData<String>()
    private val signInData = MutableLiveData<AnswerSignInBean.Result?>()
    private val signInResultData = MutableLiveData<SignInResultBean.Result?>()
    private val rollingData = MutableLiveData<AnswerRollingBean.Result?>()
    private val qyData = MutableLiveData<AnswerQYResultBean.Result?>()
    private val aliAuthData = MutableLiveData<AlipayAuthBean.Result?>()
    private val takeLivesData = MutableLiveData<TakeLivesBean.Result?>()
    private val withdrawData = MutableLiveData<Boolean?>()
    private val bindPhoneData = MutableLiveData<Boolean?>()

    /**
     * Public and mutable, unlike the private holders above, so anything holding the view model can
     * post to them.
     */
    val rankLiveData = MutableLiveData<RankBean.Result?>()
    val sendCodeLiveData = MutableLiveData<Boolean>()
    val gameTaskLiveData = MutableLiveData<Resource<GameTaskBean.Result>>()
    val taskRewardLiveData = MutableLiveData<GameTaskResultBean.Result?>()
    val taskListMap: MutableMap<Int?, List<GameTaskBean.Result.TaskItemBean>?> = mutableMapOf()

    fun homeLiveData(): LiveData<Resource<AnswerHomeBean.Result>> = homeData
    fun statusLiveData(): LiveData<String> = statusData
    fun signInLiveData(): LiveData<AnswerSignInBean.Result?> = signInData
    fun signInResultLiveData(): LiveData<SignInResultBean.Result?> = signInResultData
    fun rollingLiveData(): LiveData<AnswerRollingBean.Result?> = rollingData
    fun qyLiveData(): LiveData<AnswerQYResultBean.Result?> = qyData
    fun aliAuthLiveData(): LiveData<AlipayAuthBean.Result?> = aliAuthData
    fun takeLivesLiveData(): LiveData<TakeLivesBean.Result?> = takeLivesData
    fun withdrawLiveData(): LiveData<Boolean?> = withdrawData
    fun bindPhoneLiveData(): LiveData<Boolean?> = bindPhoneData

    fun requestHomeData() {
        // Unlike send, a failure keeps the server's message in Resource.error with no data.
        HttpClient.enqueue(viewModelScope, HttpClient.gameApi.getHomeInfo(HttpClient.header(), mapOf()), ResultCallback(
            { homeData.value = Resource.success(it) }, { homeData.value = Resource.error(it.errMsg, null) }))
    }

    /** Signs up for the limited activity; "1" means signed up. */
    fun requestTakeLives() = send(HttpClient.gameApi.signUpActivity(HttpClient.header(), mapOf())) {
        // A failure and a null status both become "", so observers only ever see strings; status
        // "1" passes through as "1".
        statusData.value = it?.status ?: ""
    }

    fun requestFreeEnergy() = send(HttpClient.gameApi.getLiveUsers(HttpClient.header(), mapOf())) { takeLivesData.value = it }

    fun requestStatusInfo() = send(HttpClient.gameApi.getSignInPage(HttpClient.header(), mapOf())) { signInData.value = it }

    fun signIn() = send(HttpClient.gameApi.signIn(HttpClient.header(), mapOf())) { signInResultData.value = it }

    fun requestRolling() = send(HttpClient.gameApi.getBroadcastList(HttpClient.header(), mapOf())) { rollingData.value = it }

    fun requestChallengeResult() = send(HttpClient.gameApi.getPassResult(HttpClient.header(), mapOf())) { qyData.value = it }

    fun requestRank() = send(HttpClient.gameApi.getRank(HttpClient.header(), mapOf())) { rankLiveData.value = it }

    fun requestAliAuth() = send(HttpClient.gameApi.getAlipayAuth(HttpClient.header(), mapOf())) { aliAuthData.value = it }

    /** The Alipay code from AliAuthHelper is handed to the server, then the withdrawal goes to Alipay (pay_type 2). */
    fun authAlipayUser(authCode: String) =
        send(HttpClient.gameApi.authAlipayUser(HttpClient.header(), mapOf("auth_code" to authCode))) {
            // withdrawData gets exactly one value per call: false here when auth fails, otherwise
            // whatever applyWithdraw writes later.
            if (it != null) applyWithdraw("2") else withdrawData.value = false
        }

    fun applyWithdraw(payType: String) =
        send(HttpClient.gameApi.applyWithdraw(HttpClient.header(), mapOf("pay_type" to payType))) { withdrawData.value = it != null }

    fun sendVerifyCode(phone: String) =
        send(HttpClient.gameApi.sendVerifyCode(HttpClient.header(), mapOf("phone" to phone))) { sendCodeLiveData.value = it != null }

    fun bindPhone(phone: String, code: String) =
        send(HttpClient.gameApi.bindPhone(HttpClient.header(), mapOf("phone" to phone, "code" to code))) {
            // Like sendVerifyCode, false for any failure, with no message kept.
            bindPhoneData.value = it != null
        }

    fun requestGameTask(type: String) {
        HttpClient.enqueue(viewModelScope, HttpClient.gameApi.getTaskList(HttpClient.header(), mapOf("type" to type)), ResultCallback(
            {
                // Tags the result with the tab that was asked for: "2" gives 2, a non-number gives
                // null.
                it.type = type.toIntOrNull()
                // A null or empty list gives Resource.empty(), so observers see three states:
                // taskList [] gives EMPTY, one item gives SUCCESS.
                gameTaskLiveData.value = if (it.taskList.isNullOrEmpty()) Resource.empty() else Resource.success(it)
            },
            { gameTaskLiveData.value = Resource.error(it.errMsg, null) }))
    }

    fun receiveTaskReward(id: String) =
        send(HttpClient.gameApi.getTaskReward(HttpClient.header(), mapOf("id" to id))) { taskRewardLiveData.value = it }
}

/** Both view models' requests; failures answer null, as the observers expect. */
internal fun <T> BaseViewModel.send(call: Call<QdResponse<T>>, onResult: (T?) -> Unit) {
    // enqueue only calls onSuccess with non-null data, so a null reaching onResult always means
    // failure; the code and message are dropped.
    HttpClient.enqueue(viewModelScope, call, ResultCallback({ onResult(it) }, { onResult(null) }))
}
