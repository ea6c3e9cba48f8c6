/*
 * Shows the monthly data-plan screen, with a wave gauge of remaining data, a seven-day usage chart
 * and a two-column grid of network tools. onResume reads the stored plan size ("MONTH_FLOW") and
 * reset day ("MONTH_FLOW_START") into view-model LiveData. If no plan is set, it clears the
 * figures. If a plan is set and usage access is granted, it asks the view model to load today,
 * month and seven-day usage; otherwise it shows a single reusable permission popup. Observers set
 * up in createObserver turn the loaded month usage into remaining data and feed the gauge, the
 * chart and the tool list.
 */
package com.garrilix.jxll.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ThrottleUtil
import com.garrilix.common.utils.WeekdayUtil
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.jxll.databinding.FragmentFlowMonitorBinding
import com.garrilix.jxll.ui.adapter.FlowMonitorAdapter
import com.garrilix.jxll.viewmodel.FlowMonitorViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.yangp.ypwaveview.YPWaveView
import unnamed.ActivityUtils
import unnamed.DensityUtil
import unnamed.FeatureFlags
import unnamed.Logger
import unnamed.StatusBarHelper

/**
 * 流量监控 Fragment（MVVM）
 */
class FlowMonitorFragment : BaseDbFragment<FlowMonitorViewModel, FragmentFlowMonitorBinding>() {
    private val mFlowMonitorAdapter by lazy { FlowMonitorAdapter() }
    /**
     * Holds the permission popup after it is first shown, so later resumes reuse one dialog
     * instead of stacking new ones.
     */
    private var popupView: BasePopupView? = null

    private fun setupStatusBar() {
        ActivityUtils.setTransparentStatusBar(mActivity)
        ActivityUtils.setLightStatusBar(mActivity)
        StatusBarHelper.setStatusBarHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(mActivity))
    }

    /**
     * Receives the plan size and the remaining amount, so the gauge fills in proportion to data
     * left, not data used.
     */
    private fun setWaveProgress(progressBar: YPWaveView, setFlowAmounts: Long, userFlowAmounts: Long) {
        // 设置最大进度值
        progressBar.max = setFlowAmounts.toInt()
        // 为进度条设置当前进度
        progressBar.progress = userFlowAmounts.toInt()
    }

    /**
     * 检查是否已有使用情况权限
     */
    private fun hasUsageAccess(): Boolean {
        return AppCacheUtil.hasUsageStatsPermission(requireContext())
    }

    /**
     * 打开使用情况权限设置页面
     */
    private fun openUsageAccessSettings() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        startActivity(intent)
    }

    private fun setupRecyclerView() {
        mDatabind.rvList.layoutManager = GridLayoutManager(mActivity, 2)
        mDatabind.rvList.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp(15), DensityUtil.dp(12), false))
        mDatabind.rvList.adapter = mFlowMonitorAdapter
    }

    private fun setupItemClick() {
        mFlowMonitorAdapter.setOnItemClickListener { _, _, position ->
            val dataBean = mFlowMonitorAdapter.getItem(position)
            // Maps tool ids to screens: 1 opens speed test, 2 network check and 3 IP query; any
            // other id, including unexpected ones, opens the phone-number lookup.
            val fragmentToStart = when (dataBean.id) {
                1 -> ToolTestSpeedFragment()
                2 -> NetworkCheckFragment()
                3 -> IPQueryFragment()
                else -> PhoneBelongQueryFragment()
            }
            BaseReplaceFragmentActivity.start(fragmentToStart, mActivity)
        }
    }

    override fun createObserver() {
        // 观察工具列表数据
        mViewModel.flowMonitorList.observe(this) {
            if (isViewDestroyed()) return@observe
            // 根据数据列表更新适配器
            mFlowMonitorAdapter.setList(it.list ?: listOf())
        }
        // The emitted value is this month's used amount, and the stored plan text is the total.
        // Remaining is the plan minus usage: for example, plan 10240 and used 3000 gives remaining
        // 7240, so the gauge gets max 10240 and progress 7240.
        mViewModel.monthFlowTotal.observe(this) {
            if (isViewDestroyed()) return@observe
            // "--" means no plan is set, so the gauge and the remaining text are left as they are.
            if (TextUtils.equals(mViewModel.monthFlowText.value, "--")) return@observe
            var userFlows = 0L
            // An empty plan text leaves the plan at 0; onResume only stores numeric text or "--"
            // here after parsing succeeds.
            if (!TextUtils.isEmpty(mViewModel.monthFlowText.value)) {
                userFlows = (mViewModel.monthFlowText.value ?: "0").toLong()
            }
            Logger.d("TAG", "setFlows=$userFlows  monthlyUseFlowAmounts=$it")
            val setFlows = userFlows
            userFlows -= it
            val userFlowAmounts = userFlows

            mDatabind.waveView.apply {
                // Resetting to 0 first and applying the real values 100 ms later makes the wave
                // animate up from empty on every update.
                progress = 0
                // 延迟100ms后更新进度条以展示过渡效果
                postDelayed({
                    setWaveProgress(this, setFlows, userFlowAmounts)
                }, 100)
            }
            // When usage meets or exceeds the plan, remaining is 0 or negative, and the text shows
            // "0" instead of a negative number.
            mViewModel.lastUsedFlowText.value = if (userFlows > 0) "$userFlowAmounts" else "0"
        }
        mViewModel.recentSevenDayFlows.observe(this) {
            if (isViewDestroyed()) return@observe
            mDatabind.flowFoldView.setData(it)
        }
    }

    override fun initData() {
        // Gives the layout's data binding access to the view model's LiveData text fields.
        mDatabind.viewModel = mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        // 初始化 RecyclerView
        setupRecyclerView()
        // 初始化 RecyclerView Item 点击
        setupItemClick()
        // 首次进入时提示先设置流量
        if (FeatureFlags.readFlag("KEY_FIRST_ENTER_SET_FLOW", true)) {
            // The flag is cleared before the toast, so the hint appears only on the first entry
            // ever.
            FeatureFlags.writeFlag("KEY_FIRST_ENTER_SET_FLOW", false)
            ToastHelper.show("请先在流量设置里输入数据")
        }
    }

    override fun onResume() {
        super.onResume()

        // A resume within 600 ms of the last allowed one skips all of the work below, including
        // the permission check and the data reload.
        if(!ThrottleUtil.isAllowed("onResume", 600)){
            return
        }

        // 第一次加载
        if (mViewModel.flowMonitorList.value == null) {
            // The tool list is requested only while it has never been set, so later resumes keep
            // the loaded list.
            mViewModel.requestFlowMonitorList()
        }
        // 加载套餐流量
        var userFlowAmounts = FeatureFlags.getString("MONTH_FLOW", "--")
        try {
            if (TextUtils.equals(userFlowAmounts, "--")) {
                mViewModel.monthFlowText.value = "--"
            } else {
                if (TextUtils.isEmpty(userFlowAmounts)) {
                    mViewModel.monthFlowText.value = userFlowAmounts
                } else {
                    // Round-tripping through toLong normalises the text, e.g. "007" becomes "7".
                    // Non-numeric text throws, and the catch below leaves monthFlowText at its
                    // previous value.
                    userFlowAmounts = userFlowAmounts.toLong().toString()
                    mViewModel.monthFlowText.value = userFlowAmounts
                }
            }

        } catch (_: Throwable) {
            // 解析失败时忽略
        }

        // 加载用户当月已用流量
        if (TextUtils.equals(mViewModel.monthFlowText.value, "--") || TextUtils.isEmpty(mViewModel.monthFlowText.value)) {
            var startTime = FeatureFlags.getString("MONTH_FLOW_START", "--")
            if (TextUtils.equals(startTime, "--") || TextUtils.isEmpty(startTime)) {
                // "--" shows that no reset day is stored; otherwise the stored day is turned into
                // the number of days until the next reset.
                mViewModel.totalFlowText.value = "--"
            } else {
                startTime = WeekdayUtil.daysUntilReset(startTime.toInt()).toString()
                mViewModel.totalFlowText.value = startTime
            }
            //清空流量数据
            mViewModel.monthFlowText.value = "--"
            mViewModel.lastUsedFlowText.value = "--"
            mViewModel.todayFlowText.value = "--"
            // clear() empties the existing list in place without assigning a new value, so
            // observers of recentSevenDayFlows are not notified by this line.
            mViewModel.recentSevenDayFlows.value?.clear()
        } else {
            // 未授权则弹出授权弹窗
            if (hasUsageAccess()) {
                var startTime = FeatureFlags.getString("MONTH_FLOW_START", "--")
                if (TextUtils.equals(startTime, "--") || TextUtils.isEmpty(startTime)) {
                    mViewModel.totalFlowText.value = "--"
                } else {
                    startTime = WeekdayUtil.daysUntilReset(startTime.toInt()).toString()
                    mViewModel.totalFlowText.value = startTime
                }
                //加载流量统计
                mViewModel.loadTodayFlows(mActivity)
                mViewModel.loadThisMonthFlows(mActivity)
                mViewModel.loadRecentSevenDayFlows(mActivity)
            } else {
                val view = popupView
                if (view == null) {
                    popupView = DialogUtils.showAuthDialog(
                        mActivity,
                        "为保证获取应用的使用统计信息以便正常使用功能，请先确认授权",
                        onConfirmClick = {
                            openUsageAccessSettings()
                        })
                } else if (!view.isShow) {
                    // Re-shows the stored popup only when it is hidden, so a resume while it is on
                    // screen does nothing.
                    popupView?.show()
                }
            }
        }
    }

}
