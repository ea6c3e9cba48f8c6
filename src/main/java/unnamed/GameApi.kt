/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method becomes a form-encoded POST
 * to a path relative to the base URL of the Retrofit instance that creates it. Every method takes
 * the same two inputs: a string sent as the request header named HEADER, and a map whose entries
 * become the form body fields. Each returns a Call whose body is parsed into a QdResponse around a
 * result type. Nothing is sent until the caller executes or enqueues that Call. A Call instance
 * runs only once, so it must be cloned to retry.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.jxll.FlowMonitorListBean
import com.garrilix.common.bean.jxll.IPQueryHistoryBean
import com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean
import com.garrilix.common.bean.jxll.QueryIPResultBean
import com.garrilix.common.bean.jxll.QueryPhoneResultBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.HomePageBean
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every method has one shape, so callers can build requests the same way. The header string and
 * the field map pass through unchanged. Retrofit encodes each map entry as name=value in an
 * application/x-www-form-urlencoded body and escapes reserved characters. Retrofit rejects a null
 * key or null value in a field map with IllegalArgumentException when the request is built, so
 * entries must be filtered before the call. Paths carry no leading slash, so they are appended to
 * the base URL's own path instead of replacing it: with a base URL ending in /api/,
 * chuangguan/baoming resolves to /api/chuangguan/baoming.
 */
interface GameApi {
    //报名活动
    @FormUrlEncoded
    @POST("chuangguan/baoming")
    fun signUpActivity(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<SignupActivityBean.Result>>

    //调取签到界面
    @FormUrlEncoded
    @POST("chuangguan/signinpage")
    fun getSignInPage(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AnswerSignInBean.Result>>

    //检测wifi安全
    @FormUrlEncoded
    @POST("WiFi/aqjc")
    fun checkWifiSecurity(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<ToolWifiSecurityCheckModel.Result>>


    //上报wifi
    @FormUrlEncoded
    @POST("WifiTool/addwangluo")
    fun addWifi(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<Any>>

    //闯关的结果查询
    @FormUrlEncoded
    @POST("chuangguan/getcgresult")
    fun getPassResult(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AnswerQYResultBean.Result>>


    //绑定微信
    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String?>
    ): Call<QdResponse<WechatAuthBean>>

    //签到页面
    @FormUrlEncoded
    @POST("Sign/cycgqdym")
    fun getSignInMonthly(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AnswerSignInBean.Result>>


    //签到
    @FormUrlEncoded
    @POST("Sign/cycgqd")
    fun signIn(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<SignInResultBean.Result>>

    //广播
    @FormUrlEncoded
    @POST("chuangguan/broadcast")
    fun getBroadcastList(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AnswerRollingBean.Result>>

    //获取首页
    @FormUrlEncoded
    @POST("chuangguan/userindex")
    fun getHomeInfo(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AnswerHomeBean.Result>>

    //获取任务列表
    @FormUrlEncoded
    @POST("Task/taskList")
    fun getTaskList(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<GameTaskBean.Result>>

    //获取任务奖励
    @FormUrlEncoded
    @POST("Task/getTaskRed")
    fun getTaskReward(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<GameTaskResultBean.Result>>

    //获取每日任务提现信息
    @FormUrlEncoded
    @POST("Withdraw/mrrwtxInfo")
    fun getWithdrawInfo(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<DailyTaskResultBean.Result>>

    //提现页面信息
    @FormUrlEncoded
    @POST("Withdraw/cgtxym")
    fun getWithdrawMonthly(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AnswerWithdrawBean.Result>>

    //调取支付宝授权
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getZfbAuth(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<ZfbAuthBean>>

    //调取支付宝授权
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getAlipayAuth(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<AlipayAuthBean.Result>>

    //提现
    @FormUrlEncoded
    @POST("Withdraw/cycgtx")
    fun withdrawCycle(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<WithdrawResultBean.Result>>

    /**
     * Posts the form fields to Users/hqsjjetxjh and parses the reply as a QdResponse of
     * BaseRequestModel. authAlipayUser and addSpeedTestLog use the same generic type, so the
     * caller gets only the model's fields and no endpoint-specific payload. Some methods in this
     * interface share types or paths. getZfbAuth and getAlipayAuth both post to AliPay/authStr but
     * decode the reply into ZfbAuthBean and AlipayAuthBean.Result, so a change to that endpoint's
     * response must be matched in both types. signIn and getSignedState both yield
     * SignInResultBean.Result, and getSignInPage and getSignInMonthly both yield
     * AnswerSignInBean.Result from different paths.
     */
    @FormUrlEncoded
    @POST("Users/hqsjjetxjh")
    fun getRewardJump(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    //获取签到状态
    @FormUrlEncoded
    @POST("chuangguan/signed")
    fun getSignedState(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<SignInResultBean.Result>>

    //支付宝用户授权
    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun authAlipayUser(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    //申请提现
    @FormUrlEncoded
    @POST("chuangguan/txapply")
    fun applyWithdraw(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<ApplyWithdrawBean.Result>>

    //绑定手机号
    @FormUrlEncoded
    @POST("Users/bindPhone")
    fun bindPhone(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<BindMobileBean.Result>>

    //易盾
    //一键认证
    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun oneClickVerify(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<YIDunAuthBean.Result>>

    //发送验证码
    @FormUrlEncoded
    @POST("Yidun/sendCode")
    fun sendVerifyCode(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<SendCodeBean.Result>>

    //易盾错误记录
    @FormUrlEncoded
    @POST("Yidun/errRecord")
    fun reportVerifyError(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<YiDunVerifyErrorBean.Result>>

    //验证验证码
    @FormUrlEncoded
    @POST("Yidun/verify")
    fun verifyCaptcha(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<YiDunVerifyBean.Result>>

    //查手机号
    @FormUrlEncoded
    @POST("JxllTool/phoneSearch")
    fun searchPhone(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<QueryPhoneResultBean>>

    //查ip
    @FormUrlEncoded
    @POST("JxllTool/ipSearch")
    fun searchIp(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<QueryIPResultBean>>

    //IP 历史查询记录
    @FormUrlEncoded
    @POST("JxllTool/ipSearchLog")
    fun getIpSearchLog(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<IPQueryHistoryBean>>

    //手机号归属地查询记录
    @FormUrlEncoded
    @POST("JxllTool/phoneSearchLog")
    fun getPhoneSearchLog(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<PhoneBelongQueryHistoryBean>>

    //流量动态监控
    @FormUrlEncoded
    @POST("JxllTool/trafficMonitorList")
    fun getTrafficMonitorList(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<FlowMonitorListBean>>

    //测速记录上报
    @FormUrlEncoded
    @POST("JxllTool/addSpeedTestLog")
    fun addSpeedTestLog(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>


    //排行榜
    @FormUrlEncoded
    @POST("Ranking/getRank")
    fun getRank(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<RankBean.Result>>

    /**
     * Posts to getuserlive, the only path here with no folder segment before the endpoint name, so
     * it resolves directly under the base URL path: with a base URL ending in /api/, it becomes
     * /api/getuserlive. The reply is decoded into TakeLivesBean.Result. Retrofit reads these
     * annotations lazily, when a method is first invoked, unless eager validation is enabled, so a
     * mistake in them shows up at that first call and not when the service is created.
     */
    @FormUrlEncoded
    @POST("getuserlive")
    fun getLiveUsers(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<TakeLivesBean.Result>>

    //首页数据
    @FormUrlEncoded
    @POST("Walk/homePage")
    fun getHomePage(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<HomePageBean>>
}
