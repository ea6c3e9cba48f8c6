/*
 * Builds and drives the home step page: it inflates a pull-to-refresh list, registers a row binder
 * for each data class on a MultiTypeAdapter, and renders the mixed list the presenter delivers
 * through showMainData or onLoadFailed. onCreateView must run first, because it inflates rootView,
 * and initView and every later view lookup depend on it. onDestroyView unregisters from EventBus
 * and stops the three countdown timers. The presenter's isRtaChecked and rtaState act as shared
 * flags that decide whether the guide updates at once or waits for an RTA check. Clicks are
 * forwarded to HomeListener, while EventBus events and timers patch the header row at position 0
 * in place.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrilix.common.app.App
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.home.view.binder.HomeCategoryTitleBinder
import com.garrilix.walk.home.view.binder.HomeDividerBinder
import com.garrilix.walk.home.view.binder.HomeImageBinder
import com.garrilix.walk.home.view.binder.HomeLotteryBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder
import com.garrilix.walk.home.view.binder.HomeTaskBinder
import com.garrilix.walk.home.view.binder.HomeToolImageBinder
import com.garrilix.walk.home.view.binder.NewHomeDoubleBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CountdownTimer
import com.garrilix.walk.widget.FloatingWidget

import kotlin.math.max

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.FeatureFlags
import unnamed.HomeListener
import unnamed.HomeStepCallback
import unnamed.Logger
import unnamed.ParseUtils
import unnamed.RemoteConfig
import unnamed.TaskClickCallback
import unnamed.EventCounter
import unnamed.onClick

/**
 * Implements the refresh, step-callback, task-click and touch listeners itself, so this one
 * instance is handed to the header binder, the pull layout and the RecyclerView. Intents, dialogs
 * and guides are all started from mContext.
 */
class NewHomeStepView(
    private val mContext: Activity,
    private val mPresenter: HomePresenter,
    private val mListener: HomeListener
) : PullRefreshLayout.OnRefreshListener, HomeStepCallback, TaskClickCallback, View.OnTouchListener {
    /**
     * Every view field stays null until onCreateView inflates rootView and initView looks the
     * views up; the ?. calls fall through before that.
     */
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var layoutManager: XLinearLayoutManager? = null
    private var floatingWidget: FloatingWidget? = null
    private var thousandsYuanPassWidget: FloatingWidget? = null
    private var adapter: MultiTypeAdapter? = null
    private var loadingBar: ProgressBar? = null
    private var pullRefreshLayout: PullRefreshLayout? = null
    private var animationLayout: LinearLayout? = null
    private var rootView: RelativeLayout? = null
    /**
     * Header model taken from element 0 of the last list accepted by showMainData; the feedback
     * click, onTouch, updateTaskBeanList and updateGuideState all read it.
     */
    private var userInfo: NewHomeMainUserInfo? = null
    private var feedbackImageView: ImageView? = null

    //页面失败
    private var loadFailed = false

    private val tag = "HomeStepView"
    /**
     * Holds the adapter's items after a successful load. The timers decrement values inside its
     * elements and notify by index, so its indices must match adapter.items; showMainData keeps
     * them matched by handing the adapter this same list.
     */
    private val dataList: MutableList<Any?> = ArrayList()
    /**
     * There is one timer each for video rows, task rows and the header's countdowns. Each starts
     * only when showMainData or updateTaskBeanList finds a value still counting down, and
     * onDestroyView stops all three.
     */
    private val videoTimer = CountdownTimer()
    private val taskTimer = CountdownTimer()
    private val hbTimer = CountdownTimer()

    /**
     * Registers one binder per row class before the adapter is attached. NewHomeDoubleTask gets a
     * binder only when mContext is a FragmentActivity.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        adapter = MultiTypeAdapter()
        adapter?.register(
            NewHomeMainUserInfo::class.java,
            NewMainStepItemViewBinder(mContext, mPresenter, this)
        )
        adapter?.register(HomeSingleImageTask::class.java, HomeSingleImageBinder())

        adapter!!.register(NewHomeSingleTask::class.java, NewHomeSingleBinder())
        if (mContext is FragmentActivity) {
            adapter!!.register(
                NewHomeDoubleTask::class.java,
                NewHomeDoubleBinder(mContext)
            )
        }

        adapter!!.register(HomeLotteryTask::class.java, HomeLotteryBinder())
        adapter!!.register(HomeImageTask::class.java, HomeImageBinder())
        // This callback is how HomeListener.onListReady gets called; notifyListenerReady has no
        // other caller here.
        adapter!!.register(HomeToolImageTask::class.java, HomeToolImageBinder { notifyListenerReady() })
        adapter!!.register(HomeMeDivider::class.java, HomeDividerBinder())
        adapter!!.register(HomeTaskCategoryTitle::class.java, HomeCategoryTitleBinder())
        adapter!!.register(VideoTaskInfo::class.java, VideoTaskBinder())
        adapter?.register(ATMTaskInfo::class.java, AtmTaskBinder())
        adapter?.register(
            HomeTask.DataBean.ListBean::class.java,
            HomeTaskBinder(EventConstants.TYPE_TASK, 0)
        )

        // Each lookup uses rootView!!, so initView requires onCreateView to have inflated rootView
        // first.
        recyclerView = rootView!!.findViewById(R.id.recycler_view)
        emptyView = rootView!!.findViewById(R.id.empty_view)
        loadingBar = rootView!!.findViewById(R.id.loading_bar)
        pullRefreshLayout = rootView!!.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootView!!.findViewById(R.id.animationLay)
        feedbackImageView = rootView!!.findViewById(R.id.feedback_iv)

        layoutManager = XLinearLayoutManager(mContext)
        layoutManager?.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        // With no item animator, the once-per-tick notifyItemChanged calls from the timers rebind
        // rows without change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        // onTouch returns false, so the list still scrolls; the listener only clears the header's
        // guide flag.
        recyclerView?.setOnTouchListener(this)

        // Tapping the empty view retries the load through onAutoRefresh, and ClickUtils drops
        // repeated taps.
        emptyView?.setOnClickListener {
            //防止重复点击
            if (!ClickUtils.isClickAllowed()) return@setOnClickListener
            onAutoRefresh()
        }
        pullRefreshLayout?.setOnRefreshListener(this)
        floatingWidget = rootView!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener {
            mListener.onFeedback()
        }
        // Opens CashRedEnvelopeActivity; showMainData shows or hides this layout from
        // isBaiyuan_guide.
        animationLayout?.setOnClickListener {
            val intent = Intent(mContext, CashRedEnvelopeActivity::class.java)
            mContext.startActivity(intent)
        }

        // Looked up with ?. rather than !!; showMainData skips the widget while this stays null.
        thousandsYuanPassWidget = rootView?.findViewById(R.id.fw_thousands_yuan_pass)
        thousandsYuanPassWidget?.onClick {
            EventCounter.instance.onEvent(App.instance, "homepg_1000yuanicon_click")
            mListener.onThousandsYuanClick()
        }

        feedbackImageView?.onClick {
            val feedbackIntent = Intent(mContext, WebViewActivity::class.java)
            val bundle = Bundle()
            // The URL is read when the click happens, from the current header, so it is null until
            // a header has loaded; showMainData hides the icon when kf_url is empty.
            val url = getUserInfo()?.data?.kf_url
            bundle.putString("Url", url)
            bundle.putString("Task", "H5")
            bundle.putString("Title", "意见反馈")
            bundle.putBoolean("isShowClose", true)
            feedbackIntent.putExtras(bundle)
            mContext.startActivity(feedbackIntent)
        }
    }

    override val rootViews: View?
        get() = rootView

    /**
     * Runs through the HomeToolImageBinder callback registered in initView.
     */
    private fun notifyListenerReady() {
        mListener.onListReady()
    }

    private fun stopVideoTimer() {
        videoTimer.stop()
    }

    /**
     * Each tick walks dataList and lowers remain_time by one on every VideoTaskInfo still above 0,
     * rebinding only that row. For example, a row at index 3 with remain_time 2 goes to 1, then 0,
     * and is left alone after that.
     */
    private fun startVideoTimer() {
        //是否处于动态倒计时状态
        videoTimer.start(
            initialDelay = 0,
            period = 1100,
            onTick = {
                if (adapter != null && dataList.isNotEmpty()) {
                    val dataListSize = dataList.size
                    for (i in 0 until dataListSize) {
                        val item = dataList[i]
                        if (item is VideoTaskInfo) {
                            val remainTime = item.data.remain_time
                            if (remainTime > 0) {
                                item.data.remain_time = remainTime - 1
                                adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Same per-tick walk as the video timer, applied to countdown on task rows; a countdown of 0
     * is never decremented, so it cannot go negative.
     */
    private fun startTaskTimer() {
        taskTimer.start(
            initialDelay = 0,
            period = 1100,
            onTick = {
                if (adapter != null && dataList.isNotEmpty()) {
                    val dataListSize = dataList.size
                    for (i in 0 until dataListSize) {
                        val item = dataList[i]
                        if (item is HomeTask.DataBean.ListBean) {
                            val time = item.countdown
                            if (time > 0) {
                                item.countdown = time - 1
                                adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun stopTaskTimer() {
        taskTimer.stop()
    }

    /**
     * Unlike the other timers, these counts stop at 1 rather than 0. The changed flag is never
     * reset inside the loop, so once any count changes, the header row is re-bound.
     */
    private fun startHbTimer() {
        hbTimer.start(
            initialDelay = 0,
            period = 1100,
            onTick = {
                if (adapter != null && dataList.isNotEmpty()) {
                    val dataListSize = dataList.size
                    var changed = false
                    for (i in 0 until dataListSize) {
                        val header = dataList[i]
                        if (header is NewHomeMainUserInfo) {
                            header.taskBeanList?.forEach { item ->
                                if (item != null) {
                                    val time = item.times
                                    if (time > 1) {
                                        item.times = time - 1
                                        changed = true
                                    }
                                }
                            }
                            // A null data or time reads as 0 and is skipped; otherwise, for
                            // example, 3 becomes 2, then 1, and stays at 1.
                            if ((header.data?.yundong_red_time ?: 0) > 1) {
                                var remainTime = header.data?.yundong_red_time ?: 0
                                if (remainTime > 1) {
                                    remainTime -= 1
                                    header.data?.yundong_red_time = remainTime
                                    changed = true
                                }
                            }
                            if (changed) {
                                adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun stopHbTimerTask() {
        hbTimer.stop()
    }

    override fun onStart() {
    }

    fun onStop() {
    }

    fun onDetach() {
    }

    fun onLowMemory() {
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        rootView = LayoutInflater.from(mContext).inflate(R.layout.new_home_step_view, null) as RelativeLayout
        initView()
        FeatureFlags.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.initGuard()
        Logger.i(tag, "loadPageData--onCreate")
        resetAndLoadPage()
    }

    /**
     * Counterpart of onCreateView: it unregisters the subscriber and stops all three timers, so
     * their ticks no longer touch dataList.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        stopVideoTimer()
        stopHbTimerTask()
        stopTaskTimer()
    }

    override fun onGoldReceived(goldBean: GoldBean, msg: String) {
        mListener.onGold(goldBean.gold.toString() + "")
    }

    override fun onSignTask(task: HomeSignTask?) {}
    fun onWithdrawMoneyInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        mListener.onWithdrawInfo(withdrawMoneyInfo)
    }

    fun startFloatingWidget() {

    }

    fun stopFloatingWidget() {
        floatingWidget?.stop()
    }

    override fun onPageShown() {
        mListener.onPageEntered()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMainData(list: List<Any?>?) {
        Logger.i(tag, "showUserInfo----")
        hideProgressBar()
        loadFailed = false
        pullRefreshLayout?.isRefreshing = false
        if (adapter != null) {
            if (list == null || list.isEmpty()) {
                if (adapter!!.items.isEmpty()) {
                    showEmptyView()
                }
                return
            } else {
                if (list[0] != null && list[0] is NewHomeMainUserInfo) {
                    userInfo = list[0] as NewHomeMainUserInfo
                    // The feedback icon is visible only when the header carries a non-empty
                    // kf_url.
                    feedbackImageView!!.visibility = if (userInfo?.data?.kf_url.isNullOrEmpty()) View.GONE else View.VISIBLE

                    val moneyTabData = userInfo?.data
                    // A header without data counts as a failed page: the empty view shows and
                    // dataList keeps its previous rows.
                    if (moneyTabData == null) {
                        showEmptyView()
                        return
                    }
                    //悬浮按钮加载启动
                    if (floatingWidget != null && !isActivityDestroyed()) {
                        // An empty pfhb_icon stops the widget. Otherwise the image is loaded with
                        // a fallback drawable, and the widget is attached with initial state GONE
                        // and started.
                        val floatUrl = moneyTabData.pfhb_icon
                        Logger.i(tag, "floatUrl = $floatUrl")
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget?.stop()
                            Logger.i(tag, "floatingWidget stop ")
                        } else {
                            floatingWidget?.init()
                            Glide.with(App.instance)
                                .load(floatUrl)
                                .error(R.mipmap.home_icon_piao)
                                .into(floatingWidget!!)
                            floatingWidget!!.attach(mContext)
                            floatingWidget!!.setInitState(View.GONE)
                            floatingWidget!!.start()
                            Logger.i(tag, "floatingWidget start ")
                        }
                    }
                    //千元通行证icon加载启动
                    if (!isActivityDestroyed() && thousandsYuanPassWidget != null) {
                        val floatUrl = moneyTabData.cgpfrk_icon
                        if (TextUtils.isEmpty(floatUrl)) {
                            thousandsYuanPassWidget?.stop()
                        } else {
                            // The show event is counted now, but the icon loads 800 ms later
                            // through rootView.postDelayed.
                            EventCounter.instance.onEvent(App.instance, "homepg_1000yuanicon_show")
                            if (rootView != null) {
                                rootView!!.postDelayed({
                                    loadThousandsYuanIcon(floatUrl)
                                }, 800)
                            }
                        }
                    }


                    //是否处于动态倒计时状态
                    for (i in 1 until list.size) {
                        // Scanning starts at 1 because index 0 is the header. Only the first
                        // VideoTaskInfo decides: if its remain_time is 0, a later video row with
                        // time left does not start the timer.
                        val item = list[i]
                        if (item is VideoTaskInfo) {
                            if (item.data != null && item.data.remain_time > 0) {
                                startVideoTimer()
                            }
                            break
                        }
                    }
                    var hasTaskItem = false
                    // hasTaskItem becomes true at the first task row. The loop stops at the first
                    // task with a countdown left, so later rows are not examined once the timer
                    // is started.
                    for (i in 1 until list.size) {
                        val item = list[i]
                        if (item is HomeTask.DataBean.ListBean) {
                            hasTaskItem = true
                            if (item.countdown > 0) {
                                startTaskTimer()
                                break
                            }
                        }
                    }
                    // Posted on every accepted load. For example, it carries false when the list
                    // holds only the header and image rows.
                    EventBus.getDefault().post(HomeShowListTitleEvent(hasTaskItem))

                    if (moneyTabData.isBaiyuan_guide) {
                        animationLayout?.visibility = View.VISIBLE
                    } else {
                        animationLayout?.visibility = View.GONE
                    }
                    hideEmptyView()
                    dataList.clear()
                    dataList.addAll(list)
                    // The adapter gets dataList itself, not list, so the values the timers lower
                    // in place are what the binders read when a row is rebound.
                    adapter!!.items = dataList
                    adapter!!.notifyDataSetChanged()
                    // redTime is 0 when there is no data. The hb timer starts only for values
                    // above 1, matching its stop-at-1 rule; header task times are not checked
                    // here, because updateTaskBeanList starts the timer for them.
                    val redTime =
                        if (userInfo?.data == null) 0 else userInfo?.data?.yundong_red_time ?: 0
                    if (redTime > 1) {
                        startHbTimer()
                    }
                } else {
                    showEmptyView()
                }
            }
        }

        //检查是否需要使用rta引导
        if (!mPresenter.isRtaChecked) {
            mPresenter.isRtaChecked = true
            if (!RemoteConfig.config.isRta_is_tx && RemoteConfig.config.isZfb_rta_switch) {
                //支付宝
                mPresenter.rtaState = 1
                //执行支付宝rta校验
                mPresenter.startRta()
            } else {
                //默认进行引导更新
                updateGuideState()
            }
        }
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    /**
     * Replaces the header's task list, marks the header as not cached and rebinds row 0; a null
     * list returns before the rebind. The first bean with times above 1 starts the hb timer, and
     * the non-local return ends the whole method, so there is at most one start per call.
     */
    fun updateTaskBeanList(list: List<MainHeaderTaskBean>?) {
        userInfo?.setCache(false)
        userInfo?.taskBeanList = list
        if (userInfo?.taskBeanList == null) return
        //通知第一个item更新数据
        adapter!!.notifyItemChanged(0)
        userInfo?.taskBeanList?.forEach { bean ->
            if (bean != null && bean.times > 1) {
                startHbTimer()
                return
            }
        }
    }

    /**
     * Pull-to-refresh path. The spinner is cleared later, in showMainData or onLoadFailed, when
     * the presenter answers.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        //刷新
        Logger.i(tag, "loadPageData--onRefresh")
        mPresenter.loadPageData()
    }

    override fun onError(errMsg: String) {
        Logger.i(tag, "errMsg = $errMsg")
    }

    /**
     * Retry path used by the empty view. Like resetAndLoadPage, it resets the header binder's
     * focusPosition to -1 before reloading.
     */
    fun onAutoRefresh() {
        //刷新
        hideProgressBar()
        hideEmptyView()
        NewMainStepItemViewBinder.focusPosition = -1
        Logger.i(tag, "loadPageData--onAutoRefresh")
        mPresenter.loadPageData()
    }

    override fun onTaskClick(bean: MainHeaderTaskBean?) {
        mListener.onTaskClicked(bean)
    }

    fun onShow() {
    }

    fun onWithdrawClick() {
        mListener.onWithdrawClicked()
    }

    override fun resetLoadFailed() {
        if (loadFailed) {
            loadFailed = false
        }
    }

    private fun resetAndLoadPage() {
        NewMainStepItemViewBinder.focusPosition = -1
        mPresenter.loadPageData()
    }

    private fun hideProgressBar() {
        loadingBar?.visibility = View.GONE
    }

    /**
     * Step 1 returns early unless moneyGuide is set, and so does any step once the task guide is
     * stored as done. A scrollPosition of -1 means there is no target row. Otherwise that row is
     * scrolled to the top, and the guide is shown 350 ms later so the rows whose views
     * showTaskGuide looks up have been laid out.
     */
    fun scrollToGuidePosition(step: Int, moneyGuide: Boolean) {
        if (step == 1 && !moneyGuide) return
        if (FeatureFlags.readFlag(GuideMainUtils.KEY_TASK_GUIDE_DONE, false) && !moneyGuide) return
        val layoutManager = recyclerView?.layoutManager as? XLinearLayoutManager ?: return
        val position = HomeTaskBinder.scrollPosition
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(max(0, position), 0)
            recyclerView?.postDelayed({
                showTaskGuide(step)
            }, 350)
        }
    }

    fun onFlowReward(data: FlowRewardBean) {
        mListener.showGoldDialog(data.gold, false)
    }

    fun onSignReward(rewardBean: SignRewardBean) {
        Logger.d("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        mListener.showGoldDialog(rewardBean.gold, true)
    }

    /**
     * Collects, in adapter order, the item views of task rows that currently have a view holder,
     * and uses step as an index into them. For example, with three task rows bound, step 2 picks
     * the third and step 3 shows nothing. need_num comes from the last task whose url contains
     * "chengyu", or 10 when none does.
     */
    private fun showTaskGuide(step: Int) {
        val targetViews = mutableListOf<View>()
        var target: HomeTask.DataBean.ListBean? = null
        adapter?.items?.forEachIndexed { index, item ->
            if (item is HomeTask.DataBean.ListBean) {
                if (item.url.contains("chengyu")) {
                    target = item
                }
                val targetView = recyclerView?.findViewHolderForAdapterPosition(index)?.itemView
                if (targetView != null) {
                    targetViews.add(targetView)
                }
            }
        }
        if (targetViews.isNotEmpty() && step <= targetViews.size - 1) {
            GuideMainUtils.showGuide(
                targetViews[step] as ViewGroup,
                mContext as FragmentActivity,
                step,
                target?.need_num ?: 10
            )
        }
    }

    fun onLoadFailed(errMsg: String?) {
        // Keeps any rows already shown, showing the empty view only when the adapter has none, and
        // sets HomeActivity.pendingTab to the home tab.
        Logger.d(tag, errMsg)
        loadFailed = true
        hideProgressBar()
        HomeActivity.pendingTab = HomeActivity.TAB_HOME
        pullRefreshLayout?.isRefreshing = false
        if (adapter != null) {
            if (adapter!!.items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    /**
     * Finishes a deferred guide update when rtaState is 1, then sets it to -1 so this happens only
     * once.
     */
    fun refreshGuideIfNeeded() {
        if (mPresenter.rtaState == 1) {
            updateGuideState()
            mPresenter.rtaState = -1
        }
    }

    /**
     * After showing the home guide helper, sets the header's showGuideLmk to true only when no
     * main guide is showing and the home guide is not still needed, then rebinds the header.
     */
    private fun updateGuideState() {
        val guideHomeHelper = GuideHomeHelper[mContext]
        guideHomeHelper.show()
        Logger.d(
            tag,
            "GuideMainUtils.isGuideShowing()==${GuideMainUtils.isGuideShowing()},GuideHomeHelper.isNeedShowHomeGuide()==${GuideHomeHelper.isNeedShowHomeGuide()}"
        )
        userInfo?.data?.setShowGuideLmk(!GuideMainUtils.isGuideShowing() && !GuideHomeHelper.isNeedShowHomeGuide())
        //通知第一个item更新数据
        adapter?.notifyItemChanged(0)
    }

    /**
     * Both branches act only when rtaState is 1, and both reset it to -1. With isIs_rta_target on,
     * TargetWithdrawDialog is shown; its first callback runs the guide update after
     * NewWithdrawSuccessDialog closes, and its second runs it directly. With the flag off, the
     * guide updates at once.
     */
    fun checkRtaTarget() {
        if (RemoteConfig.config.isIs_rta_target) {
            if (mPresenter.rtaState == 1) {
                TargetWithdrawDialog.show(mContext, {
                    NewWithdrawSuccessDialog.show(mContext, it, 4, 0) {
                        updateGuideState()
                    }
                }, {
                    updateGuideState()
                })
                mPresenter.rtaState = -1
            }
        } else {
            if (mPresenter.rtaState == 1) {
                updateGuideState()
                mPresenter.rtaState = -1
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (userInfo?.data != null && userInfo!!.data!!.isShowGuideLmk) {
            userInfo!!.data!!.setShowGuideLmk(false)
            adapter?.notifyItemChanged(0)
        }
        return false
    }

    /**
     * Posted to the RecyclerView so the rebind runs later, and skipped when there is no adapter or
     * no item, since the fallback count is -1.
     */
    override fun notifyHeaderChanged() {
        recyclerView?.post {
            if ((adapter?.itemCount ?: -1) > 0) adapter?.notifyItemChanged(0)
        }
    }

    /**
     * Runs 800 ms after showMainData and follows the same init, load, attach and start sequence as
     * the floating widget, with its own fallback image.
     */
    private fun loadThousandsYuanIcon(icon: String?) {
        if (thousandsYuanPassWidget != null) {
            thousandsYuanPassWidget?.init()
            Glide.with(App.instance)
                .load(icon)
                .error(R.mipmap.home_float_thousands_pass)
                .into(thousandsYuanPassWidget!!)
            thousandsYuanPassWidget!!.attach(mContext)
            thousandsYuanPassWidget!!.setInitState(View.GONE)
            thousandsYuanPassWidget!!.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(e: GoldUpdateEvent?) {
        if (e != null && dataList.isNotEmpty()) {
            val header = dataList[0]
            if (header is NewHomeMainUserInfo) {
                header.data?.gold = ParseUtils.parseInt(FeatureFlags.getString("KEY_USER_GOLD", "0"))
                adapter?.notifyItemChanged(0)
            }
        }
    }

    /**
     *  滑动到任务开始位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(e: HomeGuideEvent?) {
        // Scrolls to the top only for a START event whose position matches the money
        // force-withdraw guide; any other guide event is ignored.
        if (e == null) return
        if (e.position == GuideMainUtils.getPosition(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)
            && e.status == HomeGuideEvent.Status.START) {
            recyclerView?.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Checked in showMainData before either floating widget is set up, so no widget is attached to
     * a finishing or destroyed activity.
     */
    private fun isActivityDestroyed(): Boolean {
        return mContext.isFinishing || mContext.isDestroyed
    }
}
