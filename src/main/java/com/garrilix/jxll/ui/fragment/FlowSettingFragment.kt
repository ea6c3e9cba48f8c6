/*
 * Edits the stored traffic plan settings and lists installed apps ordered by the traffic they
 * used. initView fills the fields and switches from values stored under the companion keys, and
 * onSaveClick checks the input and writes it back under the same keys. loadRanking runs a
 * coroutine that collects the apps and adds each app's wifi and mobile totals for the chosen
 * range. rankingType is the state they share: onTypeClick changes it, and a load that finishes
 * after it changed is dropped.
 */
package com.garrilix.jxll.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.bean.LightApp
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.jxll.databinding.FragmentFlowSettingBinding
import com.garrilix.jxll.ui.adapter.FlowRankingAdapter
import com.garrilix.mvvm.base.BaseDbFragment
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.FeatureFlags
import unnamed.TimeUtil

/**
 * 流量设置 Fragment: the plan and limits FlowMonitorFragment reads, and the apps ranked by traffic.
 */
class FlowSettingFragment : BaseDbFragment<BaseViewModel, FragmentFlowSettingBinding>() {
    /**
     * Created on first access in initView and kept for the whole fragment, so a recreated view
     * gets the same adapter.
     */
    private val mRankingAdapter by lazy { FlowRankingAdapter() }

    /** 1 ranks today's traffic, 2 this month's (from the month start day). */
    private var rankingType = 1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.recyclerView.adapter = mRankingAdapter
        // Each field and switch shows what onSaveClick last wrote under the same key.
        mDatabind.editTextThird.setText(FeatureFlags.getString(KEY_MONTH_FLOW, ""))
        mDatabind.editTextFirst.setText(FeatureFlags.getString(KEY_DAY_MAX, ""))
        mDatabind.editTextSecond.setText(FeatureFlags.getString(KEY_MONTH_MAX, ""))
        mDatabind.editTextFourth.setText(FeatureFlags.getString(KEY_MONTH_START, ""))
        mDatabind.switchFirst.isChecked = FeatureFlags.readFlag(KEY_DAY_REMIND, false)
        mDatabind.switchThird.isChecked = FeatureFlags.readFlag(KEY_MONTH_REMIND, false)
        mDatabind.switchSecond.isChecked = FeatureFlags.readFlag(KEY_INSUFFICIENT_REMIND, false)
        showType()
    }

    override fun initData() {
        // Runs after initView, so the layout's click handlers are wired only once the fields hold
        // their stored values.
        mDatabind.presenter = Presenter()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a change made elsewhere, such as newly granted usage access,
        // shows up on return.
        loadRanking()
    }

    private fun showType() {
        // dividerBottom marks range 1 and dividerTop marks range 2.
        mDatabind.dividerBottom.isSelected = rankingType == 1
        mDatabind.dividerTop.isSelected = rankingType == 2
    }

    private fun loadRanking() {
        // Captures the range at launch so the result can be checked against rankingType when it
        // arrives.
        val type = rankingType
        mDatabind.statusText.visible()
        lifecycleScope.launch {
            var apps: List<LightApp> = emptyList()
            AppCacheUtil.fetchAppList(mActivity) { apps = it }
            // Without usage access every app keeps zero traffic.
            if (AppCacheUtil.hasUsageStatsPermission(mActivity)) {
                // The range starts at today's start for type 1, otherwise at the month start for
                // the stored start day. Stored text that is not a number becomes 0.
                val start = if (type == 1) TimeUtil.getTodayStart()
                else TimeUtil.getMonthStart(FeatureFlags.getString(KEY_MONTH_START, "").toIntOrNull() ?: 0)
                val end = System.currentTimeMillis()
                apps = apps.map {
                    val usage = AppCacheUtil.getApplicationQuerySummary(
                        mActivity, start, end, AppCacheUtil.getAppUid(mActivity, it.appPackageName)
                    )
                    // copy keeps every other field of the app and replaces only the two totals.
                    it.copy(wifiTotalData = usage.wifiTotalData, mobileTotalData = usage.mobileTotalData)
                }
            }
            // Drops the result if the view is gone or the range changed meanwhile. Switching from
            // 1 to 2 mid-load discards the type-1 list, and the type-2 load fills the list
            // instead.
            if (isViewDestroyed() || type != rankingType) return@launch
            mDatabind.statusText.gone()
            // Sorts by wifi plus mobile, highest first, so 300 plus 200 ranks above 400 plus 0.
            mRankingAdapter.setList(apps.sortedByDescending { it.wifiTotalData + it.mobileTotalData })
        }
    }

    inner class Presenter {
        fun onTypeClick(type: Int) {
            if (type == rankingType) return
            rankingType = type
            showType()
            loadRanking()
        }

        fun onSaveClick() {
            val monthFlow = mDatabind.editTextThird.text.toString().trim()
            val monthStart = mDatabind.editTextFourth.text.toString().trim()
            // The plan must parse as a Long, so decimals and blank text are rejected before
            // anything is saved.
            if (monthFlow.toLongOrNull() == null) {
                ToastHelper.show("请输入每月套餐流量")
                return
            }
            // Text that is not a number becomes 0 and fails this check. For example, 0 and 32 fail
            // and 15 passes.
            if ((monthStart.toIntOrNull() ?: 0) !in 1..31) {
                ToastHelper.show("请输入正确的每月起始日（1-31）")
                return
            }
            FeatureFlags.putString(KEY_MONTH_FLOW, monthFlow)
            FeatureFlags.putString(KEY_MONTH_START, monthStart)
            // The daily and monthly limits are saved as typed, with no check.
            FeatureFlags.putString(KEY_DAY_MAX, mDatabind.editTextFirst.text.toString().trim())
            FeatureFlags.putString(KEY_MONTH_MAX, mDatabind.editTextSecond.text.toString().trim())
            FeatureFlags.writeFlag(KEY_DAY_REMIND, mDatabind.switchFirst.isChecked)
            FeatureFlags.writeFlag(KEY_MONTH_REMIND, mDatabind.switchThird.isChecked)
            FeatureFlags.writeFlag(KEY_INSUFFICIENT_REMIND, mDatabind.switchSecond.isChecked)
            ToastHelper.show("保存成功")
            // Only the monthly range uses the start day, so only that range reloads.
            if (rankingType == 2) loadRanking()
        }
    }

    companion object {
        const val KEY_MONTH_FLOW = "MONTH_FLOW"
        const val KEY_MONTH_START = "MONTH_FLOW_START"
        const val KEY_DAY_MAX = "DAY_FLOW_MAX"
        const val KEY_MONTH_MAX = "MONTH_FLOW_MAX"
        const val KEY_DAY_REMIND = "DAY_FLOW_REMIND"
        const val KEY_MONTH_REMIND = "MONTH_FLOW_REMIND"
        const val KEY_INSUFFICIENT_REMIND = "FLOW_INSUFFICIENT_REMIND"
    }
}
