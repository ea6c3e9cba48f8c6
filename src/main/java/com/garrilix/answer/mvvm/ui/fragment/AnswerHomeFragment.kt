/*
 * Drives a challenge-game home screen: it requests home data through the view model, caches the
 * returned result and redraws the screen according to the challenge status in `bmCgStatus`.
 * LiveData observers receive the home, sign-in, rolling-broadcast, challenge-result, auth, energy,
 * withdraw and phone-binding responses, and each one opens or closes popups and then calls
 * `refreshHomeData` again. Three `CountDownTimer` subclasses hold a reference to the fragment,
 * update its binding every second and refresh the home data when they finish. `FeatureFlags` keeps
 * the music switch, the task-guide flag and the flag that limits the status-3 result request
 * across launches. A first home load and status check happen once per view; `onResume` and
 * `setUserVisibleHint` call `onPageReady`, and the flags below control that.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.event.EventConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkListener
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.utils.DisplayUtils
import com.garrilix.common.utils.LoginUtils
import com.garrilix.common.utils.WeekdayUtil
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.Task
import unnamed.DensityUtil
import unnamed.EventCounter
import unnamed.FeatureFlags
import unnamed.MusicPlayer
import unnamed.StatusBarHelper
import unnamed.TaskScheduler
import unnamed.onClick

class AnswerHomeFragment : BaseDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(),
    NetworkListener {

    /**
     * The rank, sign-in, security, withdraw-way and game-task popups are built once and shown
     * again on later calls. The energy, limited-activity and challenge-result popups are rebuilt
     * on every call.
     */
    private var rankPopup: BasePopupView? = null
    private var signInPopup: BasePopupView? = null
    private var energyOverPopup: BasePopupView? = null
    private var limitedActivityPopup: BasePopupView? = null
    private var challengeResultPopup: BasePopupView? = null
    private var securityPopup: BasePopupView? = null
    private var withdrawWayPopup: BasePopupView? = null
    private var gameTaskPopup: BasePopupView? = null
    /**
     * The fly animations are built on first use against this view's views. `onDestroyView` sets
     * them to null, so a new view builds them again.
     */
    private var redAnim: AnimManager? = null
    private var gameAnim: AnimManager? = null
    private var smallAnim: AnimManager? = null
    /**
     * Each start helper cancels the timer of its kind before it creates a new one, so at most one
     * timer of each kind writes to the binding.
     */
    private var liveCountdownTimer: CountDownTimer? = null
    private var cgCountdownTimer: CountDownTimer? = null
    private var statusCountdownTimer: CountDownTimer? = null
    /**
     * Holds the data part of the latest home emission. Callers test it for non-null to tell
     * whether the page has loaded. Some handlers edit it locally (`bmCgStatus`, `video_day_num`,
     * `bind_phone`) so that later checks see the change before the refresh returns.
     */
    private var homeResult: AnswerHomeBean.Result? = null
    private var liveCountdownMillis = 0L
    /**
     * Holds the seconds left on the top-bar `llCountdown`. It is set from `sjjsb_time` while the
     * status is 2 and is lowered by one on each `LiveCountdownTimer` tick.
     */
    private var countdownSeconds = 0

    /**
     * Set after `onPageReady` issues its first home request. `onCreateView` clears it, so each new
     * view loads once.
     */
    private var homeLoaded = false
    /**
     * Becomes true after the first successful render runs the status-dialog check. `onCreateView`
     * does not reset it, so the check runs once per fragment instance.
     */
    private var statusInitialized = false
    /**
     * Set when the idiom game screen is opened. The next `onResume` clears it and posts a
     * `RefreshHomeEvent`.
     */
    private var idiomPending = false
    /**
     * Set before the wallet, idiom or challenge screens are opened, so the following `onResume`
     * reloads the home data.
     */
    private var needRefresh = false
    /**
     * Set by `CgCountdownTimer.onFinish`. The next successful render then handles the expired
     * challenge, once the server reports no remaining time.
     */
    private var taskTipPending = false
    /**
     * True when the first status check showed a dialog instead of requesting status info. Closing
     * the limited-activity or result popup then requests status info once and clears the flag.
     */
    private var resultShown = false
    /**
     * Stays true until the first `onResume` of the current view. While it is true,
     * `setUserVisibleHint` does not run `onPageReady`.
     */
    private var firstVisible = true
    /**
     * Makes the first render of each view start the music once.
     */
    private var firstRolling = true

    /**
     * Refreshes after a reconnect only for a logged-in user, because the home request depends on
     * the login.
     */
    override fun onNetworkReconnected() {
        if (!LoginUtils.isLoggedIn()) return
        refreshHomeData()
    }

    /**
     * Puts the ranking click handler into the layout binding and sets the lifecycle owner, so
     * LiveData used by the layout expressions updates the views.
     */
    override fun initData() {
        mDatabind.rankClick = RankingClickListener()
        mDatabind.lifecycleOwner = this
    }

    override fun onPause() {
        // Logs the page exit and pauses the music only when data has loaded, which matches
        // `onPageReady`, where the music starts only after data exists.
        super.onPause()
        if (homeResult != null) {
            EventCounter.instance.onPageExit(null, "cghomepage_view")
            MusicPlayer.pause()
        }
    }

    override fun onDestroyView() {
        // Cancels all three countdowns before the view is destroyed, so no tick updates a released
        // binding. The tip animator and the fly animations hold this view's views, so they end
        // with it and the next view builds its own.
        cancelCgCountdown()
        cancelLiveCountdown()
        cancelStatusCountdown()
        goldTipAnimator?.cancel()
        stopAllAnims()
        redAnim = null
        gameAnim = null
        smallAnim = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    override fun createObserver() {
        // Stops the pull-to-refresh spinner on every emission, whatever its status. It then hands
        // the resource to the binding, caches its data and renders. `renderHomeState` acts only on
        // `Status.SUCCESS`.
        mViewModel.homeLiveData().observe(this) { bean ->
            mDatabind.srlRefresh.isRefreshing = false
            mDatabind.homeResult = bean
            homeResult = bean?.data
            renderHomeState(bean)
        }

        // Status "1" moves the page into the running challenge. The limited-activity popup closes
        // and `bmCgStatus` is set locally to 2, so `startGameAnim`'s finish handler opens
        // `AnswerQYActivity` instead of the idiom screen. The data is refreshed in parallel.
        mViewModel.statusLiveData().observe(this) { status ->
            if (isViewDestroyed()) return@observe
            if (status == "1") {
                limitedActivityPopup?.dismiss()
                homeResult?.bmCgStatus = 2
                refreshHomeData()
                startGameAnim(mDatabind.includeHomeTopBar.ivLive)
            }
        }

        // No dialog appears once `signed_finish` is true. Otherwise the dialog shows when no entry
        // is marked `is_today` or today's entry has `is_signed` other than 1. For example, today
        // with `is_signed` 0 shows it and `is_signed` 1 does not.
        mViewModel.signInLiveData().observe(this) { result ->
            if (isViewDestroyed()) return@observe
            result?.let {
                if (it.signed_finish == true) return@let
                val found = it.daily_gold?.filter { item -> item.is_today == true }
                if (found.isNullOrEmpty() || found[0].is_signed != 1) {
                    showSignInDialog(it.daily_gold)
                }
            }
        }

        // A non-null result means the sign-in succeeded. The page scrolls to the top before the
        // red bubble flies from `anchorView` to the top-bar target. A null result shows a failure
        // toast.
        mViewModel.signInResultLiveData().observe(this) { result ->
            if (isViewDestroyed()) return@observe
            if (result != null) {
                signInPopup?.dismiss()
                refreshHomeData()
                mDatabind.scrollView.smoothScrollTo(0, 0)
                startRedBubble(mDatabind.anchorView)
            } else ToastHelper.show("签到失败！")
        }

        mViewModel.rollingLiveData().observe(this) { result ->
            if (isViewDestroyed()) return@observe
            result?.let { renderRolling(it) }
        }

        // A result with `bm_cg_status` 2 opens the result popup as type 0 and 5 opens it as type
        // 1. Any other value shows nothing.
        mViewModel.qyLiveData().observe(this) { result ->
            if (isViewDestroyed()) return@observe
            result?.let {
                when (it.bm_cg_status) {
                    2 -> showChallengeResultDialog(0)
                    5 -> showChallengeResultDialog(1)
                }
            }
        }

        mViewModel.aliAuthLiveData().observe(this) { auth ->
            if (isViewDestroyed()) return@observe
            auth?.let {
                // The auth call needs an activity and is skipped while the fragment is detached. A
                // missing `auth_str` is passed on as an empty string.
                activity?.let { act ->
                    AliAuthHelper.startAuth(act, it.auth_str ?: "", AliAuthSuccessCallback(this), AliAuthFailCallback)
                }
            }
        }

        // Any emission closes the energy popup. On success, the local `video_day_num` drops by one
        // (3 becomes 2, null becomes -1), so a `startGameAnim` run before the refresh returns sees
        // the spent chance.
        mViewModel.takeLivesLiveData().observe(this) { taken ->
            energyOverPopup?.dismiss()
            if (taken != null) {
                homeResult?.live?.let { live -> live.video_day_num = (live.video_day_num ?: 0) - 1 }
                refreshHomeData()
                playSmallAnimAt(mDatabind.anchorView)
            }
            if (taken != null) ToastHelper.show("免费领能量成功")
        }

        // The withdraw-way popup closes whatever the outcome. Only a true result shows the success
        // toast and hides the pending-withdraw group.
        mViewModel.withdrawLiveData().observe(this) { success ->
            if (isViewDestroyed()) return@observe
            withdrawWayPopup?.dismiss()
            if (success == true) {
                ToastHelper.show(getString(R.string.apply_withdraw_success))
                mDatabind.gpNoWithdraw.gone()
            }
        }

        // Marking `bind_phone` true locally makes the next withdraw click in the result popup skip
        // the security step. The withdraw-way popup then opens at once.
        mViewModel.bindPhoneLiveData().observe(this) { success ->
            if (success == true) {
                homeResult?.bind_phone = true
                securityPopup?.dismiss()
                showWithdrawWayDialog()
            }
        }

        // The app-wide refresh signal requests the challenge result and reloads home data whenever
        // it carries true.
        appViewModel().refreshLiveData().observeInFragment(this) { needReload ->
            if (needReload == true) {
                mViewModel.requestChallengeResult()
                refreshHomeData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On returns after the first resume, the music and the broadcast flipper restart, but only
        // when the page is visible and has data.
        if (!firstVisible && userVisibleHint && homeResult != null) {
            MusicPlayer.play()
            if (!mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.startFlipping()
        }
        // The first visible resume runs `onPageReady`. Later visibility changes reach it through
        // `setUserVisibleHint`.
        if (userVisibleHint && firstVisible) onPageReady()
        if (firstVisible) firstVisible = false

        if (needRefresh) {
            refreshHomeData()
            needRefresh = false
        }

        // Tells the rest of the app to refresh the home tab after the idiom game screen has been
        // shown.
        if (idiomPending) {
            idiomPending = false
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN, true))
        }
    }

    /**
     * The status bar is restyled whenever the page becomes visible. Only after the first resume
     * does visibility reapply the stored music switch and run `onPageReady`. Every other call,
     * including a visible hint before the first resume, pauses the music, closes the activity and
     * sign-in popups and logs a page exit.
     */
    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        if (isVisible) setImmersionBar()
        if (!firstVisible && isVisible) {
            homeResult?.let { applyMusicState(FeatureFlags.readFlag("KEY_OPEN_ANSWER_MUSIC", true)) }
            onPageReady()
        } else {
            MusicPlayer.pause()
            limitedActivityPopup?.dismiss()
            signInPopup?.dismiss()
            EventCounter.instance.onPageExit(null, "cghomepage_view")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Music starts as on when no music flag has been stored, because `readFlag` gets `true` as
        // its default here and in the toggle.
        mDatabind.includeBg.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(
            if (FeatureFlags.readFlag("KEY_OPEN_ANSWER_MUSIC", true)) R.mipmap.icon_open_vioce
            else R.mipmap.icon_close_vioce
        )
        initEvents()
        initGoldTipAnimator()
    }

    /**
     * Resets the per-view flags before the base class inflates, so a recreated view loads data,
     * starts the music and waits for its first resume again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeLoaded = false
        firstVisible = true
        firstRolling = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.frament_answer_home

    /**
     * Bound through `mDatabind.rankClick`, so the layout calls `onRankingClick`. Logged-out users
     * get no response.
     */
    inner class RankingClickListener {
        fun onRankingClick() {
            if (!LoginUtils.isLoggedIn()) return
            EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_rankinglist_click")
            showRankDialog()
        }
    }

    private fun initEvents() {
        // Flips the stored music flag, which defaults to on, and applies it at once to playback
        // and the icon.
        mDatabind.includeHomeTopBar.ivSwitchBg.onClick {
            val opened = !FeatureFlags.readFlag("KEY_OPEN_ANSWER_MUSIC", true)
            FeatureFlags.writeFlag("KEY_OPEN_ANSWER_MUSIC", opened)
            applyMusicState(opened)
        }

        // Opens the rules page only when the home data has a non-empty link; otherwise a toast is
        // shown.
        mDatabind.includeHomeTopBar.stvRule.onClick {
            val url = homeResult?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(bundleOf(
                    "web_url" to url,
                    "web_titlebar_bg_is_alpha" to true
                ))
                startActivity(intent)
            } else {
                ToastHelper.show("暂无链接")
            }
        }

        mDatabind.btnStart.setOnClickListener { onEntryClick(it) }

        mDatabind.srlRefresh.setOnRefreshListener {
            // If no home response arrives, the spinner stops after 4 seconds. The home observer
            // stops it earlier when data comes back.
            mDatabind.root.postDelayed({
                if (!isViewDestroyed()) mDatabind.srlRefresh.isRefreshing = false
            }, 4000)
            refreshHomeData()
        }

        // `needRefresh` makes the page reload when the user returns from the wallet screen.
        mDatabind.includeHomeTopBar.toTxIv.onClick {
            needRefresh = true
            EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_cashenter_click")
            BaseReplaceFragmentActivity.start(UserWalletFragment(), activity)
        }

        mDatabind.lavUnWithdraw.onClick {
            EventCounter.instance.onEvent(EventConstants.PAGE_CG, "qytxpopup_show")
            showChallengeResultDialog(0)
        }

        mDatabind.lavTask.onClick {
            // The first click stores the guide flag and hides the look-up hint. `updateTaskGuide`
            // reads the same flag, so the hint does not come back on later renders.
            val isShow = FeatureFlags.readFlag("KEY_ANSWER_TASK_GUIDE", false)
            if (!isShow) {
                FeatureFlags.writeFlag("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_task_click")
            showGameTaskDialog()
        }
    }

    private var goldTipAnimator: Animator? = null
    private fun initGoldTipAnimator() {
        // The animator is loaded once per view and targets the tip text. `setGoldTipVisible`
        // starts, pauses and resumes it.
        goldTipAnimator = AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        goldTipAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    private fun applyMusicState(isOpen: Boolean) {
        if (isOpen) {
            MusicPlayer.play()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            MusicPlayer.pause()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    private fun initStatusBar() {
        ActivityUtils.setTransparentStatusBar(activity)
        StatusBarHelper.setStatusBarHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(activity))
    }

    private fun onPageReady() {
        // Logs a page view on every call. Only the first call per view requests home data. Before
        // any data exists it stops there, and the first successful render then runs the status
        // check through `statusInitialized`.
        EventCounter.instance.onPageView(null, "cghomepage_view")
        EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_ready")
        if (!homeLoaded) {
            refreshHomeData()
            homeLoaded = true
        }
        if (homeResult == null) return
        if (!mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.startFlipping()
        tryShowStatusDialog()
        MusicPlayer.play()
    }

    /**
     * These starts check whether the view is gone at run time, because the delayed `TaskScheduler`
     * calls can run after it has been destroyed.
     */
    private fun startSmallAnim() {
        if (!isViewDestroyed()) smallAnim?.start()
    }

    private fun startRedAnim() {
        if (!isViewDestroyed()) redAnim?.start()
    }

    private fun postSmallAnim(delay: Long) {
        // Schedules one delayed start of the small animation. Calling it with several delays gives
        // the staggered bursts used by `playSmallAnimAt`.
        TaskScheduler.postDelayed(object : Task() {
            override fun run() {
                startSmallAnim()
            }
        }, delay)
    }

    private fun postRedAnim(delay: Long) {
        TaskScheduler.postDelayed(object : Task() {
            override fun run() {
                startRedAnim()
            }
        }, delay)
    }

    fun startGameAnimIfReady() {
        // A due status popup or result request comes before the game. The fly animation into the
        // game runs only when `tryShowStatusDialog` returns false.
        if (tryShowStatusDialog()) return
        startGameAnim(mDatabind.includeHomeTopBar.ivLive)
    }

    private fun onEntryClick(view: View) {
        if (!LoginUtils.checkLogin()) return
        // Setting the status-3 flag first stops `tryShowStatusDialog` from requesting the result
        // when status is 3. For example, status 3 then returns false and the game animation
        // starts, while status 1 still shows its popup.
        FeatureFlags.writeFlag("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
        startGameAnimIfReady()
    }

    private fun refreshHomeData() { mViewModel.requestHomeData() }

    private fun startLiveCountdown(duration: Long, showCgTip: Boolean) {
        cancelLiveCountdown()
        // `duration` is in milliseconds; `renderHomeState` passes `next_live_time` seconds times
        // 1000.
        liveCountdownMillis = duration
        liveCountdownTimer = LiveCountdownTimer(duration, this, showCgTip).also { it.start() }
    }

    private fun cancelLiveCountdown() { liveCountdownTimer?.cancel() }

    private fun startStatusCountdown(duration: Long) {
        cancelStatusCountdown()
        statusCountdownTimer = StatusCountdownTimer(duration, this).also { it.start() }
    }

    private fun cancelStatusCountdown() { statusCountdownTimer?.cancel() }

    private fun startCgCountdown(duration: Long) {
        cancelCgCountdown()
        cgCountdownTimer = CgCountdownTimer(duration, this).also { it.start() }
    }

    private fun cancelCgCountdown() { cgCountdownTimer?.cancel() }

    // Returns true when a challenge dialog was shown or a challenge result was requested
    private fun tryShowStatusDialog(): Boolean {
        // A null `homeResult` counts as status 0 and yields false. With status 1, a positive
        // `bm_count` requests the challenge result, and the `qyLiveData` observer then shows the
        // result popup. A zero or missing count opens the limited-activity popup.
        val status = homeResult?.bmCgStatus ?: 0
        homeResult?.let {
            if (status == 1) {
                if ((it.bm_count ?: 0) > 0) mViewModel.requestChallengeResult()
                else {
                    EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_qycgpopup_show")
                    showLimitedActivityDialog()
                }
                return true
            }
        }
        // Status 3 requests the result once and then sets the flag. `renderHomeState` clears the
        // flag whenever the status is not 3, so each new entry into status 3 triggers one request.
        if (status == 3 && !FeatureFlags.readFlag("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
            mViewModel.requestChallengeResult()
            FeatureFlags.writeFlag("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            return true
        }
        return false
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        // `hasVideoChance` is false only when live data exists, `free_power_num` is above 0 and
        // `free_power_num_admin` is "1". For example, 2 and "1" give false, while 2 and "0" or a
        // count of 0 give true.
        val hasVideoChance = !(homeResult?.live != null &&
            ((homeResult?.live?.free_power_num) ?: 0) > 0 &&
            "1" == homeResult?.live?.free_power_num_admin)
        // Any popup still showing is closed before a new one is built with the current live
        // values. The dialog's callback requests free energy, and the result arrives in the
        // `takeLivesLiveData` observer.
        energyOverPopup?.let { if (it.isShow()) it.dismiss() }
        energyOverPopup = popupBuilder()
            .maxWidth(DisplayUtils.getScreenWidth(context) - DensityUtil.dp(40))
            .asCustom(
                EnergyOverDialog(
                    requireActivity(),
                    hasVideoChance,
                    homeResult?.live?.video_num
                ) { mViewModel.requestFreeEnergy() }
            )
        energyOverPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        if (activity == null) return
        // Rebuilt on each call, so the listener reads the current `homeResult` and `resultShown`.
        limitedActivityPopup = popupBuilder()
            .maxWidth(DisplayUtils.getScreenWidth(context))
            .asCustom(
                LimitedActivityDialog(requireActivity(), object : LimitedActivityDialog.LimitedActivityListener {
                    override fun onAction() {
                        EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_qycgpopup_click")
                        mViewModel.requestTakeLives()
                    }
                    override fun onPlay() {
                        val url = homeResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(url)) {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(bundleOf(
                                "web_url" to url,
                                "web_titlebar_bg_is_alpha" to true
                            ))
                            activity?.startActivity(intent)
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }
                    override fun onClose() {
                        // When this popup came from the first status check, closing it asks for
                        // the status info that was skipped at that point.
                        if (resultShown) {
                            mViewModel.requestStatusInfo()
                            resultShown = false
                        }
                    }
                })
            )
        limitedActivityPopup?.show()
    }

    private fun setGoldTipVisible(visible: Boolean) {
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            // A paused rotation resumes from where it stopped; a never-started one starts. Hiding
            // pauses rather than cancels, so showing the tip again does not restart the rotation.
            goldTipAnimator?.let { if (it.isPaused) it.resume() else if (!it.isRunning) it.start() }
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            goldTipAnimator?.let { if (it.isRunning) it.pause() }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderHomeState(resource: Resource<AnswerHomeBean.Result>?) {
        // Nothing renders without data. Error or loading emissions leave the last drawn state in
        // place because of the SUCCESS check below.
        if (isViewDestroyed() || homeResult == null) return
        if (firstRolling) {
            MusicPlayer.play()
            firstRolling = false
        }

        if (resource?.status == Status.SUCCESS) {
            // Clearing the flag outside status 3 lets `tryShowStatusDialog` request the result
            // again the next time the status becomes 3.
            if (homeResult?.bmCgStatus != 3) {
                FeatureFlags.writeFlag("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }
            if (!statusInitialized) {
                // The first successful render either shows a status popup or fetches status info.
                // `resultShown` records the popup case, so closing the popup fetches the info
                // instead.
                if (!tryShowStatusDialog()) mViewModel.requestStatusInfo()
                else resultShown = true
                statusInitialized = true
            }

            updateTaskGuide()

            homeResult?.let {
                val currentStatus = it.bmCgStatus ?: 0
                // Broadcasts are hidden in statuses 3 and 4. In every other status they are
                // requested again on each successful render.
                if (currentStatus == 3 || currentStatus == 4) {
                    mDatabind.vfRollingInfo.gone()
                } else {
                    mViewModel.requestRolling()
                    mDatabind.vfRollingInfo.visible()
                }
            }

            // This runs only after `CgCountdownTimer` has finished and the refreshed data shows no
            // remaining time. Status 3 then requests the result directly; any other status goes
            // through the normal status check.
            if ((homeResult?.cgingInfo?.remainingTime ?: 0) <= 0 && taskTipPending) {
                taskTipPending = false
                if ((homeResult?.bmCgStatus ?: 0) == 3) {
                    FeatureFlags.writeFlag("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    mViewModel.requestChallengeResult()
                } else {
                    tryShowStatusDialog()
                }
            }

            val liveCount = homeResult?.live?.lives
            val nextLiveTime = homeResult?.live?.next_live_time
            val sjjsbTime = homeResult?.cgingInfo?.sjjsb_time
            mDatabind.includeHomeTopBar.also { topBar ->
                topBar.tvLives.text = liveCount.toString()
                topBar.tvBalance.text = "¥${homeResult?.withdrawalLimit}"
                // A `next_live_time` of -1 shows a fixed label in place of a time. Any other value
                // is formatted as seconds.
                topBar.tvNextLive.text =
                    if (nextLiveTime != -1) WeekdayUtil.formatSeconds(nextLiveTime?.toLong()) else "已满"
                // `llCountdown` and `countdownSeconds` are updated only in status 2. In other
                // statuses they keep their last values.
                if ((homeResult?.bmCgStatus ?: 0) == 2) {
                    val visibility = if ((sjjsbTime ?: 0) > 0) View.VISIBLE else View.GONE
                    topBar.llCountdown.visibility = visibility
                    countdownSeconds = sjjsbTime ?: 0
                }
                // A positive time starts the per-second countdown, for example 90 seconds becomes
                // 90000 ms. The `llCountdown` tick is enabled only when `sjjsb_time` is positive.
                // A time of -1 or 0 cancels any running countdown.
                if (nextLiveTime != -1 && (nextLiveTime ?: 0) > 0) {
                    startLiveCountdown((nextLiveTime ?: 0) * 1000L, (sjjsbTime  ?: 0) > 0)
                } else cancelLiveCountdown()
            }

            // `cgadopt` is a number of seconds. A positive value shows the pending-withdraw group
            // and counts it down, for example 120 becomes 120000 ms. 0 or null hides the group.
            val cgadopt = homeResult?.cgadopt ?: 0
            mDatabind.gpNoWithdraw.visibility = if (cgadopt > 0) View.VISIBLE else View.GONE
            if (cgadopt > 0) startStatusCountdown(cgadopt * 1000L)

            val bmCgStatus = homeResult?.bmCgStatus ?: 0
            // Statuses 1, 3 and 4 share one layout: a 36dp top margin on the start-up image, the
            // start button image, no progress bar and the notice text shown.
            if (bmCgStatus == 3 || bmCgStatus == 4 || bmCgStatus == 1) {
                val startUp = requireView().findViewById<AppCompatImageView>(R.id.iv_start_up)
                val lp = startUp.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = DensityUtil.dp(36)
                startUp.layoutParams = lp
                mDatabind.btnStart.setImageResource(R.mipmap.btn_start_up)
                mDatabind.includePassProgressBar.root.gone()
                mDatabind.tvNoticeInfo.visible()
            }

            when (homeResult?.bmCgStatus) {
                1 -> {
                    setGoldTipVisible(true)
                    mDatabind.tvNoticeInfo.text =
                        Html.fromHtml("报名闯关，最高可得<font color='#F0393A'>1000元</font>", Html.FROM_HTML_MODE_LEGACY)
                }
                2 -> {
                    // Status 2 sets a 25dp bottom margin on the same image and swaps the notice
                    // text for the progress bar.
                    val startUp = requireView().findViewById<AppCompatImageView>(R.id.iv_start_up)
                    val lp = startUp.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin = DensityUtil.dp(25)
                    startUp.layoutParams = lp
                    setGoldTipVisible(true)
                    mDatabind.btnStart.setImageResource(R.mipmap.btn_continue_pass)
                    mDatabind.includePassProgressBar.root.visible()
                    mDatabind.tvNoticeInfo.gone()
                    val cgingInfo = homeResult?.cgingInfo
                    mDatabind.includePassProgressBar.also { pb ->
                        pb.pbCg.progress = cgingInfo?.cgNum ?: 0
                        pb.tvRemaining.text = Html.fromHtml(
                            "剩余时间:<font color='#F0393A'>${WeekdayUtil.formatCountdown(cgingInfo?.remainingTime?.toLong())}</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        pb.tvCgNum.text = "${cgingInfo?.cgNum}/1000"
                        val remaining = cgingInfo?.remainingTime ?: 0
                        // The challenge countdown starts only when remaining seconds are positive.
                        // For example, 3600 starts a one-hour timer, and its finish marks
                        // `taskTipPending`.
                        if (remaining > 0) startCgCountdown(remaining * 1000L)
                        pb.tvAlready.text =
                            Html.fromHtml("已闯:<font color='#F0393A'>${cgingInfo?.cgNum}关</font>", Html.FROM_HTML_MODE_LEGACY)
                    }
                }
                3 -> {
                    setGoldTipVisible(false)
                    val drawRule = homeResult?.drawRule
                    mDatabind.tvNoticeInfo.text =
                        if ((drawRule?.money ?: "0").toFloat() > 0f) {
                            Html.fromHtml(
                                "再闯<font color='#F0393A'>${drawRule?.num}关，</font>即可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            Html.fromHtml(
                                "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                }
                4 -> {
                    setGoldTipVisible(false)
                    mDatabind.tvNoticeInfo.text =
                        Html.fromHtml(
                            "再赚<font color='#F0393A'>${homeResult?.drawRule?.routine_money}</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                }
            }
        }
    }

    // Each flipper page holds up to two broadcast items
    private fun renderRolling(bean: AnswerRollingBean.Result) {
        // Old pages are removed and flipping stops first. An empty list therefore leaves the
        // flipper empty and stopped.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.stopFlipping()
        val broadcastList = bean.broadcastList
        if (broadcastList != null && broadcastList.isEmpty()) return

        val dataSize = broadcastList?.size ?: 0
        // Page count is the item count divided by two and rounded up. For example, 5 items make 3
        // pages, and the last page holds only item index 4.
        val pages = if (dataSize % 2 == 1) dataSize / 2 + 1 else dataSize / 2
        for (i in 0 until pages) {
            val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            // Both items on a page use the same params object.
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = DensityUtil.dp(8) }
            val firstIdx = i * 2
            if (firstIdx < dataSize) {
                val child = ItemRollingInfoBinding.inflate(layoutInflater)
                child.item = broadcastList?.get(firstIdx)
                row.addView(child.root, lp)
            }
            val secondIdx = firstIdx + 1
            if (secondIdx < dataSize) {
                val child = ItemRollingInfoBinding.inflate(layoutInflater)
                child.item = broadcastList?.get(secondIdx)
                row.addView(child.root, lp)
            }
            mDatabind.vfRollingInfo.addView(row)
        }
        // Flipping restarts after every rebuild, because it was stopped above.
        mDatabind.vfRollingInfo.startFlipping()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRankDialog() {
        // Built once around the view model, so later opens reuse the same popup.
        if (activity == null) return
        if (rankPopup == null) {
            rankPopup = popupBuilder()
                .maxWidth(DisplayUtils.getScreenWidth(context) - DensityUtil.dp(40))
                .asCustom(RankDialog(requireActivity(), mViewModel))
        }
        rankPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showChallengeResultDialog(type: Int) {
        if (activity == null) return
        // A popup still showing is closed and a new one is built, so each opening uses the latest
        // `qyLiveData` value and the requested type.
        challengeResultPopup?.let { if (it.isShow()) it.dismiss() }
        challengeResultPopup = popupBuilder().asCustom(
            AnswerResultDialog(requireActivity(), type, mViewModel.qyLiveData().value, { which ->
                when (which) {
                    0 -> mViewModel.requestTakeLives()
                    1 -> {
                        EventCounter.instance.onEvent(EventConstants.PAGE_CG, "qytxpopup_click")
                        // Only an explicit false sends the user through phone verification first.
                        // True or null goes straight to choosing the withdraw way.
                        if (homeResult?.bind_phone == false) showSecurityDialog()
                        else showWithdrawWayDialog()
                    }
                }
            }) {
                // This second lambda runs when the popup is dismissed. It fetches the status info
                // held back by the first status check.
                if (resultShown) {
                    mViewModel.requestStatusInfo()
                    resultShown = false
                }
            }
        )
        challengeResultPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignInDialog(goldList: List<AnswerSignInBean.Result.Daily_gold>?) {
        if (activity == null) return
        // The show event is logged on every call, even when the existing popup is reused.
        EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgpg_signmoneypopup_show")
        // Built only once, so `goldList` reaches the dialog from the first call only. Later calls
        // show that same instance.
        if (signInPopup == null) {
            signInPopup = popupBuilder()
                .maxWidth(DisplayUtils.getScreenWidth(context) - DensityUtil.dp(40))
                .asCustom(AnswerHomeSignInDialog(requireActivity(), mViewModel, goldList))
        }
        signInPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityDialog() {
        if (activity == null) return
        // Built once around the view model. The `bindPhoneLiveData` observer closes it on success.
        if (securityPopup == null) {
            securityPopup = popupBuilder().ᐤ(true).ܚ(true)
                .asCustom(SecurityVerificationDialog(requireActivity(), mViewModel))
        }
        securityPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawWayDialog() {
        if (activity == null) return
        // Built once. The `withdrawLiveData` observer closes it after any result.
        if (withdrawWayPopup == null) {
            withdrawWayPopup = popupBuilder()
                .maxWidth(DisplayUtils.getScreenWidth(context) - DensityUtil.dp(40))
                .asCustom(SelectWithdrawWayDialog(requireActivity(), mViewModel))
        }
        withdrawWayPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showGameTaskDialog() {
        if (activity == null) return
        if (gameTaskPopup == null) {
            // Built once, and the four lambdas are captured then. In order they start the
            // challenge, open the wallet, refresh after a claim and play the red bubble when the
            // claim reports `showed`, and request status info.
            gameTaskPopup = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(false)
                .ა(true)
                .maxWidth(DisplayUtils.getScreenWidth(context))
                .asCustom(
                    GameTaskDialog(requireActivity(), mViewModel,
                        {
                            EventCounter.instance.onEvent(EventConstants.PAGE_CG, "cgtasklist_cgbutton_click")
                            // The status-3 flag is set for the same reason as in `onEntryClick`:
                            // starting from the task list must not turn into a result request.
                            FeatureFlags.writeFlag("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                            startGameAnimIfReady()
                        },
                        {
                            needRefresh = true
                            BaseReplaceFragmentActivity.start(UserWalletFragment(), activity)
                        },
                        { showed ->
                            refreshHomeData()
                            if (showed) startRedBubble(mDatabind.anchorView)
                        },
                        { mViewModel.requestStatusInfo() }
                    )
                )
        }
        gameTaskPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun startGameAnim(view: View?) {
        // Does nothing unless `LoginUtils.canAnswer()` allows it and a start view exists. The
        // animation is built once, with the first view as its start, and flies for 600 ms toward
        // `viewAnimEnd`.
        if (!LoginUtils.canAnswer() || view == null) return
        if (activity == null) return
        if (gameAnim == null) {
            val builder = AnimManager.Builder()
            builder.setActivity(requireActivity())
            builder.setDuration(600)
            builder.setModule(AnimManager.AnimModule.SMALL)
            builder.setTarget(view)
            builder.setRefView(mDatabind.viewAnimEnd)
            builder.setListener(object : AnimManager.AnimListener {
                override fun onStart(animManager: AnimManager) {}
                override fun onFinish(animManager: AnimManager) {
                    gameAnim?.stop()
                    // Outside status 2, entering needs at least one life. With none, the energy
                    // popup appears when daily video chances remain; otherwise a toast is shown
                    // and no screen opens.
                    if (homeResult?.bmCgStatus != 2) {
                        val liveCount = homeResult?.live?.lives ?: 0
                        if (liveCount <= 0) {
                            val videoNum = homeResult?.live?.video_day_num ?: 0
                            if (videoNum > 0) showEnergyOverDialog()
                            else ToastHelper.show("可领取的体力值已领取完毕！")
                            return
                        }
                    }
                    needRefresh = true
                    if (homeResult?.bmCgStatus == 2) EventCounter.instance.onEvent(
                        EventConstants.PAGE_CG,
                        "cgpg_qycganswer_ready"
                    )
                    // Status 2 opens the challenge activity. Any other status opens the idiom game
                    // in the replace-fragment activity and sets `idiomPending` for the next
                    // resume.
                    if (homeResult?.bmCgStatus != 2) {
                        idiomPending = true
                        BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
                    } else {
                        startActivity(Intent(activity, AnswerQYActivity::class.java))
                    }
                }
            })
            builder.setTag("animImgUrl")
            gameAnim = builder.build()
        }
        gameAnim?.start()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun playSmallAnimAt(view: View?) {
        if (isViewDestroyed() || view == null) return
        if (activity == null) return
        if (smallAnim == null) {
            val builder = AnimManager.Builder()
            builder.setActivity(requireActivity())
            builder.setModule(AnimManager.AnimModule.SMALL)
            builder.setTarget(view)
            builder.setRefView(mDatabind.includeHomeTopBar.ivLive)
            builder.setListener(object : AnimManager.AnimListener {
                override fun onStart(animManager: AnimManager) {}
                override fun onFinish(animManager: AnimManager) {
                    // Each finish schedules `stopAllAnims` 2 seconds later, which also stops the
                    // red and game animations if they are running.
                    TaskScheduler.postDelayed(object : Task() {
                        override fun run() {
                            stopAllAnims()
                        }
                    }, 2000L)
                }
            })
            builder.setTag("")
            builder.setDuration(1000)
            smallAnim = builder.build()
        }
        // Five starts at 0, 100, 200, 300 and 400 ms give the staggered burst.
        startSmallAnim()
        postSmallAnim(100)
        postSmallAnim(200)
        postSmallAnim(300)
        postSmallAnim(400)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun startRedBubble(view: View?) {
        if (isViewDestroyed() || view == null) return
        if (activity == null) return
        if (redAnim == null) {
            val builder = AnimManager.Builder()
            builder.setActivity(requireActivity())
            builder.setModule(AnimManager.AnimModule.SMALL)
            builder.setTarget(view)
            // The bubble flies toward the top-bar red target, using the same 1000 ms duration and
            // the same 2-second delayed stop as the small animation.
            builder.setRefView(mDatabind.includeHomeTopBar.ivRedTarget)
            builder.setListener(object : AnimManager.AnimListener {
                override fun onStart(animManager: AnimManager) {}
                override fun onFinish(animManager: AnimManager) {
                    TaskScheduler.postDelayed(object : Task() {
                        override fun run() {
                            stopAllAnims()
                        }
                    }, 2000L)
                }
            })
            builder.setTag("red")
            builder.setDuration(1000)
            redAnim = builder.build()
        }
        // Same staggered five starts as the small animation. The delayed starts go through
        // startRedAnim, which checks isViewDestroyed, because they may fire after the view is
        // gone.
        startRedAnim()
        postRedAnim(100)
        postRedAnim(200)
        postRedAnim(300)
        postRedAnim(400)
    }

    private fun setImmersionBar() {
        // Sets white status and navigation bars with dark status-bar icons whenever the page
        // becomes visible.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor("#ffffff")
            .navigationBarColor("#ffffff").init()
    }

    private fun updateTaskGuide() {
        if (isViewDestroyed()) return
        // The look-up hint shows until the first task click stores the guide flag.
        if (!FeatureFlags.readFlag("KEY_ANSWER_TASK_GUIDE", false)) {
            mDatabind.lavTaskLookup.visible()
        }
        // A pending task reward replaces the look-up hint with the take-award hint, even before
        // the first click.
        if (homeResult?.is_task_tip == true) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    /**
     * Stops all three animations that exist; ones never built are skipped.
     */
    private fun stopAllAnims() {
        redAnim?.stop()
        gameAnim?.stop()
        smallAnim?.stop()
    }

    /** Ticks the next-life countdown each second and, with showCgTip, the llCountdown one; refreshes home at the end. */
    class LiveCountdownTimer(millis: Long, private val fragment: AnswerHomeFragment, private val showCgTip: Boolean) :
        CountDownTimer(millis, 1000L) {
        /**
         * Each tick also saves the remaining milliseconds on the fragment. With `showCgTip`,
         * `countdownSeconds` drops once per tick and stops at 0; for example, 5 shows 4, 3, 2, 1,
         * 0.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (fragment.isViewDestroyed()) return
            fragment.liveCountdownMillis = millisUntilFinished
            val topBar = fragment.mDatabind.includeHomeTopBar
            topBar.tvNextLive.text = WeekdayUtil.formatSeconds(millisUntilFinished / 1000)
            if (showCgTip && fragment.countdownSeconds > 0) {
                fragment.countdownSeconds--
                topBar.tvCountdown.text = WeekdayUtil.formatSeconds(fragment.countdownSeconds.toLong())
            }
        }

        /**
         * The finished countdown refreshes only while the view exists; the refreshed data supplies
         * the next life time.
         */
        override fun onFinish() {
            if (!fragment.isViewDestroyed()) fragment.refreshHomeData()
        }
    }

    /** Counts cgadopt down on the pending-withdraw entry; at the end the group is hidden and home refreshed. */
    class StatusCountdownTimer(millis: Long, private val fragment: AnswerHomeFragment) : CountDownTimer(millis, 1000L) {
        /**
         * Shows the remaining seconds of `cgadopt` after a fixed prefix on the pending-withdraw
         * entry.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (fragment.isViewDestroyed()) return
            fragment.mDatabind.lavUnWithdraw.text = "待提现 " + WeekdayUtil.formatCountdown(millisUntilFinished / 1000)
        }

        /**
         * When the view is gone, the finish does nothing. The next render sets the group from the
         * fresh `cgadopt` anyway.
         */
        override fun onFinish() {
            if (fragment.isViewDestroyed()) return
            fragment.mDatabind.gpNoWithdraw.gone()
            fragment.refreshHomeData()
        }
    }

    /** Ticks the challenge's remaining time; at the end the task tip is due and home is refreshed. */
    class CgCountdownTimer(millis: Long, private val fragment: AnswerHomeFragment) : CountDownTimer(millis, 1000L) {
        /**
         * Redraws the remaining-time text in the same HTML format that `renderHomeState` first
         * used.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (fragment.isViewDestroyed()) return
            fragment.mDatabind.includePassProgressBar.tvRemaining.text = Html.fromHtml(
                "剩余时间:<font color='#F0393A'>${WeekdayUtil.formatCountdown(millisUntilFinished / 1000)}</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        }

        /**
         * The pending flag is set even when the view is gone, so the first successful render of a
         * later view still runs the expired-challenge handling.
         */
        override fun onFinish() {
            fragment.taskTipPending = true
            if (!fragment.isViewDestroyed()) fragment.refreshHomeData()
        }
    }
}
