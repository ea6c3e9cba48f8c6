/*
 * Shows the user's wallet balance and a list of level-withdraw rules from UserWalletViewModel, and
 * moves a chosen rule through a chain of checks before submitWithdraw runs: balance check, account
 * binding, optional phone authentication, optional captcha and optional reward video. Each check
 * ends in a view-model LiveData, an EventBus event or a helper callback, and that handler resumes
 * the chain from the shared fields ruleList, selectedIndex, payType and withdrawResult.
 * withdrawPending splits submission into two stages, a first response that leads to the ad or
 * captcha and a second that shows the account dialog and reloads. The per-rule energy button takes
 * a separate path through doWithdraw, which checks bmCgStatus and lives and then opens an answer
 * screen. needRefreshOnResume holds a reload until the next onResume.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.RewardVideoPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.EventPosition
import com.garrilix.common.event.UserWalletWithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RefreshRequestListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.DisplayUtils
import com.garrilix.common.utils.PhoneAuthUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.AliBindHelper
import unnamed.AliBindListener
import unnamed.DensityUtil
import unnamed.Logger
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.StatusBarHelper
import unnamed.YiDunAuthHelper
import unnamed.onClick

/**
 * Implements RefreshRequestListener so onRefreshRequested reloads the wallet, and AliBindListener
 * so AliBindHelper's bind result re-enters the withdraw chain through onAliBindSuccess.
 */
class UserWalletFragment : BaseDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    RefreshRequestListener, AliBindListener {

    /**
     * The RecyclerView and the verify handlers use this same adapter, which lets them clear flags
     * on the item at selectedIndex as well as on ruleList.
     */
    private val withdrawTaskAdapter: WithdrawTaskAdapter by lazy { WithdrawTaskAdapter() }
    /**
     * Takes resource.data from each withdraw-info response. Flags such as bind_wx, bind_zfb,
     * bmCgStatus and video_day_num are patched here locally and hold until the next load replaces
     * the object.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Set only when the button of a rule with withdraw_status 2 is tapped; each later check in the
     * chain reads its money, captcha, phone and ad flags from here.
     */
    private var ruleList: AnswerWithdrawBean.Result.Rule_list? = null
    /**
     * False until a non-null first submitWithdraw response arrives. It picks status "1" or "2" in
     * requestWithdraw and the stage run by the withdraw-result observer.
     */
    private var withdrawPending = false
    /**
     * Adapter position of ruleList, so the same flag changes can be written to the displayed item.
     */
    private var selectedIndex = -1
    /**
     * Written by checkWithdraw as 1 or 2, then sent as a string to submitWithdraw and passed to
     * WithdrawAccountDialog.
     */
    private var payType = -1
    /**
     * Set before flows that leave or cover the screen; onResume reloads once and clears it.
     */
    private var needRefreshOnResume = false

    /**
     * Created in initView with this fragment as its listener.
     */
    private var aliBindHelper: AliBindHelper? = null

    /**
     * Fetched on the first showRewardAd call and reused afterwards.
     */
    private var adPresenter: RewardVideoPresenter? = null

    /**
     * Kept so that a dialog still showing is dismissed before a new one opens, and again when the
     * takeLives result arrives.
     */
    private var energyOverDialog: BasePopupView? = null

    /**
     * Built on the first captcha start and reused for later validations, because of the null check
     * in startCaptchaVerify.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * 设置状态栏高度
     */
    private fun setupStatusBar() {
        // Makes the status bar transparent with light icons, then gives flStatusBar the status
        // bar's height so content starts below it.
        ActivityUtils.setTransparentStatusBar(activity)
        ActivityUtils.setLightStatusBar(activity)
        StatusBarHelper.setStatusBarHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(activity))
    }

    /**
     * 停止所有刷新动画
     */
    private fun stopRefresh() {
        // Runs from a post up to 4 s after a refresh starts, when the view may already be gone.
        if (isViewDestroyed()) return
        mDatabind.refreshLayout.isRefreshing = false
    }

    private fun showRewardAd() {
        if (adPresenter == null) {
            adPresenter = RewardVideoPresenter.getInstance(activity)
        }
        adPresenter?.apply {
            // The position set here is the one onUserWalletWithdrawEvent matches before it
            // continues the withdraw with requestWithdraw(true).
            setAdInfo(EventPosition.USER_WALLET_WITHDRAW, "", "")
            setListener(null)
            show(1014, activity)
        }
    }

    private fun checkPhonePermission() {
        if (isViewDestroyed()) return
        // With phone auth disabled the chain stops here, and no withdraw request is sent on this
        // path.
        if (!PhoneAuthUtils.isPhoneAuthEnabled()) {
            return
        }
        requestPhonePermissions()
    }

    private var limitedActivityDialog: BasePopupView? = null

    /**
     * 显示活动限制弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Builds the dialog once and reuses it on later calls. If activity is null nothing is
        // built and the safe call below shows nothing.
        if (limitedActivityDialog == null && activity != null) {
            val builder = popupBuilder()
            builder.maxWidth(DisplayUtils.getScreenWidth(context))
            limitedActivityDialog = LimitedActivityDialog(
                activity!!,
                object : LimitedActivityDialog.LimitedActivityListener {
                    override fun onAction() {
                        //提交
                        mViewModel.applyActivity()
                    }

                    override fun onClose() {
                    }

                    override fun onPlay() {
                        //打开活动规则
                        val url = withdrawResult?.ctivity_rules_link
                        // An empty or null ctivity_rules_link shows a toast instead of opening
                        // WebActivity.
                        if (!TextUtils.isEmpty(url)) {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "web_url" to url,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            activity?.startActivity(intent)
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }
                }).also {
                    builder.asCustom(it)
            }
        }
        limitedActivityDialog?.show()
    }

    /**
     * 刷新提现数据
     */
    private fun refreshData() {
        // The response is handled by the withdrawInfoLiveData observer in createObserver.
        mViewModel.loadWithdrawInfo()
    }

    /**
     * 刷新数据并延迟关闭刷新动画
     */
    private fun delayedRefresh() {
        // The withdraw-info observer already turns off the spinner when a response arrives; the
        // 4000 ms post turns it off when no response arrives.
        refreshData()

        //兜底关闭动画
        mDatabind.root.postDelayed({ stopRefresh() }, 4000)
    }

    /**
     * Sets the external-page flag, builds the listener on first use, then validates only when
     * ruleList has a non-empty captcha_id. In onValidate a non-empty validate value goes to
     * verifyCaptcha, whose result reaches onYiDunVerifyResult; an empty one calls
     * reportCaptchaFailed.
     */
    private fun startCaptchaVerify() {
        //开启验证码
        AppConfig.setOpenExternalPage(true)
        //验证
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // Each close type is only logged; closing the captcha never continues the
                    // withdraw by itself.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        //用户关闭验证码
                        Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        //验证码校验通过，流程自动关闭
                        Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        //loading关闭
                        Logger.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    //提示信息
                    Logger.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        //校验成功
                        //在此处将validate发送到服务器
                        Logger.d(TAG, "YiDunVerify 验证成功 ")
                        ruleList?.apply {
                            // A null captcha_id is sent as an empty string.
                            val captchaId = captcha_id ?: ""
                            mViewModel.verifyCaptcha(validate, captchaId)
                        }
                    } else {
                        //校验失败
                        Logger.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportCaptchaFailed()
                    }
                }

                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }
            }
        }
        // Without a chosen rule or captcha_id the method returns before validating, so the
        // withdraw stays unsubmitted on this path.
        val bean = ruleList ?: return
        if (TextUtils.isEmpty(bean.captcha_id)) {
            return
        }
        //获取验证码id
        val captchaId = bean.captcha_id
        //是否为验证码模式，否则为无感模式
        val isModeCaptcha =
            CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == ruleList?.verify_mode
        Logger.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
        // Mode comes from comparing verify_mode with MODE_CAPTCHA's toString(); any other value,
        // null included, selects the intelligent no-sense mode.
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else
                    CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            //单位为毫秒
            .timeout(10000L)
            .debug(AppConfig.isDebug()) // 是否为调试模式，打印log日志
            .build(activity)
        Captcha.getInstance().init(configuration).validate()
    }

    /**
     * Wires the back, detail and withdraw buttons and pull-to-refresh; the two navigation targets
     * are router paths opened by RouterUtils.
     */
    private fun initEvent() {
        mDatabind.ivBack.onClick {
            activity?.finish()
        }
        mDatabind.tvWithdrawDetail.onClick {
            //提现明细
            RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.onClick {
            //点击我要提现按钮
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity")
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            delayedRefresh()
        }
    }

    /**
     * A missing withdrawResult or bmCgStatus counts as 0. Only status 1 shows the limited-activity
     * dialog and returns true, which stops doWithdraw.
     */
    private fun handleBmCgPending(): Boolean {
        val status = withdrawResult?.bmCgStatus ?: 0
        if (status == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * For example, with bmCgStatus 0 and lives 0, video_day_num 3 opens the energy dialog and
     * video_day_num 0 shows the used-up toast. With lives 2 it opens AnswerIdiomNewFragment. With
     * bmCgStatus 2 the lives check is skipped and AnswerQYActivity starts.
     */
    private fun doWithdraw() {
        if (handleBmCgPending()) return
        if (withdrawResult?.bmCgStatus != 2) {
            val lives = withdrawResult?.lives ?: 0
            if (lives <= 0) {
                val videoNum = withdrawResult?.video_day_num ?: 0
                if (videoNum <= 0) {
                    ToastHelper.show("可领取的体力值已领取完毕！")
                } else {
                    showEnergyOverDialog()
                }
                return
            }
        }
        if (withdrawResult?.bmCgStatus != 2) {
            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
        } else {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        }
    }

    /**
     * Runs for each captchaVerifyLiveData value. Only result == true continues; null or false
     * leaves the withdraw where it stopped.
     */
    private fun onYiDunVerifyResult(bean: YiDunVerifyBean.Result) {
        if (isViewDestroyed()) {
            return
        }
        if (bean.result == true) {
            // Clearing is_verify_captcha on the item and on ruleList means a later
            // requestWithdraw(true), such as the one after the reward ad, does not open the
            // captcha again.
            withdrawTaskAdapter.getItem(selectedIndex).is_verify_captcha = false
            ruleList?.is_verify_captcha = false
            if (ruleList?.is_verify_phone == 1) {
                // 需要手机号认证
                checkPhonePermission()
            } else {
                requestWithdraw(false)
            }
        }
    }

    private fun onYiDunVerifyError(bean: YiDunVerifyErrorBean.Result?) {
        if (isViewDestroyed()) {
            return
        }
        bean?.let {
            // When captcha_verify_out is true the Captcha instance is destroyed, and any exception
            // from that is printed and ignored; a non-empty captcha_verify_out_text is shown
            // either way.
            if (it.captcha_verify_out == true) {
                //验证码校验生效，滑块失效等
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.show(it.captcha_verify_out_text.toString())
            }
        }
    }

    /**
     * Only the string "1" counts as confirmed. Setting bmCgStatus to 2 before doWithdraw makes
     * handleBmCgPending return false and sends the user to AnswerQYActivity without the lives
     * check.
     */
    private fun onWithdrawConfirmed(data: String?) {
        if (!isViewDestroyed() && TextUtils.equals(data, "1")) {
            limitedActivityDialog?.dismiss()
            withdrawResult?.bmCgStatus = 2
            doWithdraw()
        }
    }

    private fun showEnergyOverDialog() {
        val activity = activity ?: return
        val isNeedLiveVideo = withdrawResult?.is_need_live_video
        val dialog = energyOverDialog
        // An older dialog that is still showing is dismissed so that only the newest one stays
        // open.
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss()
        }
        val builder = popupBuilder()
        // Width is capped at the screen width less 40 dp.
        builder.maxWidth(DisplayUtils.getScreenWidth(context) - DensityUtil.dp(40))
        val newDialog = EnergyOverDialog(
            activity,
            isNeedLiveVideo,
            withdrawResult?.video_num,
        ) {
            // Claiming energy goes to takeLives, whose result is handled by the takeLivesLiveData
            // observer.
            mViewModel.takeLives()
        }
        builder.asCustom(newDialog)
        energyOverDialog = newDialog
        newDialog.show()
    }

    private fun startMessageAuth() {
        try {
            // The activity is loaded by class name, so a missing class raises an exception that is
            // printed and nothing opens. The USER_WALLET position goes with it as a string extra.
            val intent = Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            intent.putExtra("position", EventPosition.USER_WALLET.toString())
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showWithdrawAccountDialog(money: String, title: String, content: String) {
        val activity = activity ?: return
        val builder = popupBuilder()
        builder.maxWidth(DisplayUtils.getScreenWidth(context))
        val dialog = WithdrawAccountDialog(
            activity,
            money,
            title,
            content,
            payType,
        ) {
            // On confirm, the reload is deferred to onResume and doWithdraw starts the energy or
            // answer path.
            needRefreshOnResume = true
            doWithdraw()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * With checkCaptcha true and is_verify_captcha true the captcha runs first; otherwise the
     * withdraw is submitted. For example, the first submit sends status "1", and after a non-null
     * first response withdrawPending is true, so the next one sends "2".
     */
    private fun requestWithdraw(checkCaptcha: Boolean) {
        if (checkCaptcha && ruleList?.is_verify_captcha == true) {
            startCaptchaVerify()
        } else {
            val status = if (!withdrawPending) "1" else "2"
            mViewModel.submitWithdraw(
                status,
                ruleList?.withdraw_id.toString(),
                payType.toString()
            )
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        // Sets the binding's response and stops the spinner before checking whether the view is
        // destroyed, then copies money and the level-withdraw section into the views.
        mViewModel.withdrawInfoLiveData.observe(this) { resource ->
            //处理刷新动画
            mDatabind.setResponse(resource)
            mDatabind.refreshLayout.isRefreshing = false
            if (isViewDestroyed()) {
                return@observe
            }
            if (resource != null) {
                // withdrawResult takes resource.data on every status, so a non-success response
                // also replaces it with whatever data it carries.
                withdrawResult = resource.data
                mDatabind.tvMoney.text = withdrawResult?.money

                when (resource.status) {
                    Status.SUCCESS -> {
                        //活动提现
                        val levelWithdraw = withdrawResult?.level_withdraw
                        mDatabind.tvLevelTitle.text = levelWithdraw?.title
                        mDatabind.tvLevelDesc.text = levelWithdraw?.desc
                        // The level section shows only when level_withdraw exists and its
                        // rule_list has at least one entry.
                        mDatabind.levelLayout.isVisible = levelWithdraw != null && !levelWithdraw.rule_list.isNullOrEmpty()

                        val data = levelWithdraw?.rule_list ?: arrayListOf()

                        withdrawTaskAdapter.setList(levelWithdraw?.rule_list)
                        // The empty-state text shows after a successful load with no rules; any
                        // other status hides it.
                        mDatabind.tvNoData.isVisible = data.isNullOrEmpty()
                    }
                    else -> {
                        mDatabind.tvNoData.gone()
                    }
                }
            }
        }

        // First stage: a non-null response leads to the reward ad or to captcha-or-submit. Second
        // stage: a non-null response opens the account dialog and reloads.
        mViewModel.withdrawResultLiveData.observe(this) { data ->
            if (isViewDestroyed()) {
                return@observe
            }
            if (!withdrawPending) {
                // 第一阶段：观看激励视频或进入验证
                withdrawPending = data != null
                data?.let {
                    // With jlsp_num 1 the ad plays first. Its end arrives as
                    // UserWalletWithdrawEvent, which clears jlsp_num and calls
                    // requestWithdraw(true).
                    if (ruleList?.jlsp_num == 1) {
                        showRewardAd()
                    } else {
                        requestWithdraw(true)
                    }
                }
            } else {
                // 第二阶段：显示提现结果
                if (data != null) {
                    // Reload is also set for onResume, because the account dialog can lead to
                    // screens that doWithdraw opens.
                    needRefreshOnResume = true
                    showWithdrawAccountDialog(
                        data.money ?: "",
                        data.withdraw_tips_title ?: "",
                        data.withdraw_tips ?: "",
                    )
                    refreshData()
                } else  {
                    if (!TextUtils.isEmpty(null)) {
                        ToastHelper.show("")
                    }
                }
            }
        }

        mViewModel.activityApplyLiveData.observe(this) { data -> onWithdrawConfirmed(data) }

        // The energy dialog is dismissed whatever the result. On success video_day_num is lowered
        // locally, for example 3 to 2, before refreshData loads the server value.
        mViewModel.takeLivesLiveData.observe(this) { data ->
            energyOverDialog?.dismiss()
            if (data != null) {
                //领取免费体力值成功
                if (withdrawResult != null) {
                    withdrawResult?.let {
                        it.video_day_num = (it.video_day_num ?: 0) - 1
                    }
                }
                refreshData()
                ToastHelper.show("免费领能量成功")
            }
        }

        // A true result marks bind_wx locally and goes straight on to the phone check or to the
        // submit without the captcha.
        mViewModel.bindWxLiveData.observe(this) { data ->
            if (data) {
                ToastHelper.show("绑定微信成功")
                withdrawResult?.bind_wx = true
                //绑定微信成功后直接提现
                if (ruleList?.is_verify_phone == 1) {
                    // 需要手机号认证
                    checkPhonePermission()
                } else {
                    requestWithdraw(false)
                }
            } else {
                ToastHelper.show("绑定微信失败")
            }
        }

        // Success clears is_verify_phone on the item and on ruleList and then submits. Failure
        // falls back to SMS authentication through the YiDunAuthHelper.initAuth callback.
        mViewModel.phoneVerifyLiveData.observe(this) { data ->
            if (isViewDestroyed()) {
                return@observe
            }
            if (data) {
                withdrawTaskAdapter.getItem(selectedIndex).run {
                    is_verify_phone = 0
                }
                ruleList?.is_verify_phone = 0
                ToastHelper.show("手机号认证成功")
                requestWithdraw(false)
            } else {
                // 兜底走短信认证
                YiDunAuthHelper.getInstance()
                    .initAuth(activity!!) {
                        if (!isViewDestroyed()) startMessageAuth()
                    }
            }
        }

        mViewModel.captchaVerifyLiveData.observe(this) { bean-> onYiDunVerifyResult(bean) }

        mViewModel.captchaVerifyErrorLiveData.observe(this) { bean -> onYiDunVerifyError(bean) }
    }

    /**
     * Sets this fragment as the binding's proxy and starts the first wallet load.
     */
    override fun initData() {
        mDatabind.setProxy(this)
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this)
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        // Helpers that need the hosting activity are created here. initYiDunAuth returns without
        // setup when activity is null.
        aliBindHelper = AliBindHelper(activity, this)
        setupStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initEvent()
    }

    override fun layoutId() = R.layout.fragment_user_wallet

    /**
     * Only a non-empty code whose position equals USER_WALLET is sent to bindWx; the outcome
     * arrives in bindWxLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isViewDestroyed()) {
            return
        }
        if (event != null) {
            if (!TextUtils.isEmpty(event.code)) {
                if (TextUtils.equals(event.position, EventPosition.USER_WALLET.toString())) {
                    mViewModel.bindWx(event.code)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Matches the registration in initView, so the subscriber methods stop receiving events
        // after the view is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 is the request code used by requestPhonePermissions. A token is then requested
        // whatever grantResults holds. Non-empty deviceId and code go to verifyPhone; otherwise
        // SMS auth opens.
        if (requestCode == 1000) {
            // 权限申请
            YiDunAuthHelper.getInstance()
                .requestToken { deviceId: String, code: String ->
                    if (deviceId.isNotEmpty() && code.isNotEmpty()) {
                        if (!isViewDestroyed()) {
                            mViewModel.verifyPhone(deviceId, code)
                        }
                    } else {
                        if (!isViewDestroyed()) {
                            startMessageAuth()
                        }
                    }
                }
        }
    }

    /**
     * Prepares YiDunAuthHelper with a callback that opens SMS authentication unless the view is
     * gone.
     */
    private fun initYiDunAuth() {
        val activity = activity ?: return
        YiDunAuthHelper.getInstance()
            .initAuth(activity) {
                if (isViewDestroyed()) {
                    return@initAuth
                }
                startMessageAuth()
            }
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtil.dp(13), 0, false))
            adapter = withdrawTaskAdapter
            // Only clicks on stv_status_btn reach the listener below.
            withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
            withdrawTaskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
                ) {
                    val data = withdrawTaskAdapter.getItem(position)
                    if (view.id == R.id.stv_status_btn) {
                        // withdraw_status 1 runs the energy path, 2 starts a withdraw for this
                        // rule, and any other status does nothing.
                        when (data.withdraw_status) {
                            1 -> {
                                // 体力值
                                needRefreshOnResume = true
                                doWithdraw()
                            }
                            2 -> {
                                // 立即提现
                                withdrawPending = false
                                this@UserWalletFragment.ruleList = data
                                this@UserWalletFragment.selectedIndex = position
                                checkWithdraw()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun checkWithdraw() {
        // Amounts are compared as floats, with null counted as 0. For example, rule money "1.0"
        // against balance "0.5" shows the insufficient-balance toast and stops.
        val ruleMoney = ruleList?.money?.toFloat() ?: 0f
        val withdrawMoney = withdrawResult?.money?.toFloat() ?: 0f
        if (ruleMoney > withdrawMoney) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }

        val bindWx = withdrawResult?.bind_wx
        val bindZfb = withdrawResult?.bind_zfb
        val moneyFloat = ruleList?.money?.toFloat() ?: 0f
        val activity = activity ?: return
        when {
            // Neither account is bound. Below 0.3 the AliBindHelper bind starts, otherwise the
            // WeChat bind, and payType names the account that is bound.
            bindZfb == false && bindWx == false -> {
                // For example, money 0.1 gives payType 2 and starts the AliBindHelper bind, while
                // money 1.0 gives payType 1 and starts startBindWx.
                payType = if (moneyFloat < 0.3f) 2 else 1
                AppConfig.setOpenExternalPage(true)
                if (moneyFloat < 0.3f) {
                    aliBindHelper?.startBind()
                } else {
                    mViewModel.startBindWx(activity)
                }
            }
            // Here bind_zfb is false and bind_wx is not false. Below 0.3 the AliBindHelper bind
            // still starts with payType 2; otherwise payType 1 goes straight to the phone check or
            // the submit.
            bindZfb == false -> {
                payType = if (moneyFloat < 0.3f) 2 else 1
                if (moneyFloat < 0.3f) {
                    AppConfig.setOpenExternalPage(true)
                    aliBindHelper?.startBind()
                } else if (bindWx == false) {
                    AppConfig.setOpenExternalPage(true)
                    mViewModel.startBindWx(activity)
                } else if (ruleList?.is_verify_phone == 1) {
                    // 需要手机号认证
                    checkPhonePermission()
                } else {
                    requestWithdraw(false)
                }
            }
            else -> {
                // Reached when bind_zfb is not false: payType is always 2 and no bind starts.
                payType = 2
                if (ruleList?.is_verify_phone == 1) {
                    // 需要手机号认证
                    checkPhonePermission()
                } else {
                    requestWithdraw(false)
                }
            }
        }
    }

    /**
     * Checks READ_PHONE_NUMBERS on API 30 and above and READ_PHONE_STATE below. When granted it
     * requests the token at once; when missing it asks with code 1000 and
     * onRequestPermissionsResult continues; if that request throws, SMS auth opens.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermissions() {
        // 需要手机号认证
        val missingPermissions = ArrayList<String>()
        val context = context ?: return
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                missingPermissions.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An exception in the permission check leaves the list empty, so the token is requested as
        // if the permission were granted.
        if (missingPermissions.isEmpty()) {
            YiDunAuthHelper.getInstance()
                .requestToken { deviceId: String, code: String ->
                    if (deviceId.isNotEmpty() && code.isNotEmpty()) {
                        if (!isViewDestroyed()) {
                            mViewModel.verifyPhone(
                                deviceId,
                                code
                            )
                        }
                    } else {
                        if (!isViewDestroyed()) {
                            startMessageAuth()
                        }
                    }
                }
        } else {
            try {
                requestPermissions(missingPermissions.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                startMessageAuth()
            }
        }
    }

    /**
     * Reloads at most once per flag set, then clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (needRefreshOnResume) {
            refreshData()
            needRefreshOnResume = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: UserWalletWithdrawEvent?) {
        // Fires after the reward ad for this position. Clearing jlsp_num on ruleList and the item
        // keeps the ad from playing again when requestWithdraw(true) goes on to the captcha or the
        // submit.
        if (event != null && event.position == EventPosition.USER_WALLET_WITHDRAW) {
            ruleList?.jlsp_num = 0
            withdrawTaskAdapter.getItem(selectedIndex).jlsp_num = 0
            requestWithdraw(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isViewDestroyed()) {
            return
        }
        // A successful verification reloads the config and submits at once without the captcha.
        if (event != null && event.isSuccess) {
            refreshData() //刷新提现配置
            requestWithdraw(false)
        }
    }

    override fun onRefreshRequested() {
        refreshData()
    }

    /**
     * Marks bind_zfb locally and continues to the phone check or the submit; with no chosen rule
     * it only shows the toast.
     */
    override fun onAliBindSuccess() {
        if (isViewDestroyed()) {
            return
        }
        ToastHelper.show("绑定支付宝成功")
        val rule = ruleList ?: return
        withdrawResult?.bind_zfb = true
        //绑定支付宝成功，直接提现
        if (rule.is_verify_phone == 1) {
            // 需要手机号认证
            checkPhonePermission()
        } else {
            requestWithdraw(false)
        }
    }

    /**
     * Any failure shows one fixed toast; msg is not used.
     */
    override fun onAliBindFailed(msg: String?) {
        if (isViewDestroyed()) {
            return
        }
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    companion object {
        /**
         * Log tag for the captcha Logger.d calls.
         */
        val TAG: String = UserWalletFragment::class.java.simpleName
    }

}
