/*
 * Runs a four-step network check and shows each step's result in a matching row of label and
 * status texts. The binding's callback (a StartCheckHandler) starts a run. It uses the view
 * model's connected flag as a busy marker, spins ivBack, and hands off to startListCheck. A
 * coroutine then fills the rows one by one with pauses. When it finishes, it stops the spin,
 * restores the button text and clears connected so a new run can start. collectViews must have
 * filled the row lists before a run begins.
 */
package com.garrilix.jxll.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.utils.DisplayUtils
import com.garrilix.jxll.databinding.FragmentNetworkCheckBinding
import com.garrilix.jxll.viewmodel.NetworkCheckViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import com.garrilix.common.utils.NetworkUtils
import unnamed.StatusBarHelper
import unnamed.onClick
import kotlin.random.Random

class NetworkCheckFragment : BaseDbFragment<NetworkCheckViewModel, FragmentNetworkCheckBinding>() {

    /**
     * labelViews and statusViews are parallel lists: one index means one check row, and
     * startListCheck indexes both with the same bounds, so they must stay the same size.
     */
    private val labelViews = mutableListOf<TextView>()
    private val statusViews = mutableListOf<TextView>()

    /**
     * Clearing first keeps repeated calls from duplicating rows; the add order fixes which index
     * each check uses in startListCheck's when branches.
     */
    private fun collectViews() {
        labelViews.clear()
        labelViews.add(mDatabind.tvContentNetworkSet)
        labelViews.add(mDatabind.tvContentNetworkSignalStrength)
        labelViews.add(mDatabind.tvContentNetworkConnectivity)
        labelViews.add(mDatabind.tvContentServerCommunicate)

        statusViews.clear()
        statusViews.add(mDatabind.tvNetworkSetStatus)
        statusViews.add(mDatabind.tvNetworkSignalStrengthStatus)
        statusViews.add(mDatabind.tvNetworkConnectivityStatus)
        statusViews.add(mDatabind.tvServerCommunicateStatus)
    }

    private fun initTitleBar() {
        mDatabind.titleBar.leftView.onClick { mActivity.finish() }
    }

    //region   start check

    @SuppressLint("SetTextI18n")
    private fun startListCheck() {
        // Every row is reset to placeholder text before the coroutine starts, so a repeated run
        // does not show stale results.
        val labelSize = labelViews.size

        for (index in 0 until labelSize) {
            labelViews[index].text = "- -"
            statusViews[index].text = "未检测"
        }
        // Each row takes about 1700 ms (1500 ms wait plus 200 ms pause), so four rows take about
        // 6.8 seconds; lifecycleScope cancels the run with the fragment's lifecycle.
        lifecycleScope.launch {
            val size = labelViews.size
            for (index in 0 until size) {
                // Checked before each row because the view can be destroyed while the coroutine is
                // suspended in delay.
                if (isViewDestroyed()) return@launch
                statusViews[index].text = "检测中"
                delay(1500L)
                when (index) {
                    0 -> {
                        // Example: "WIFI" gives the Wi-Fi label; a name like "4G" gives the
                        // cellular label with "4G" appended; an empty name or the unknown marker
                        // gives "not connected". The status counts Wi-Fi as normal too.
                        val networkType = DisplayUtils.getNetworkTypeName(mActivity)
                        labelViews[index].text = if (TextUtils.equals(networkType, "WIFI")) {
                            "已连接WIFI"
                        } else {
                            if (!TextUtils.isEmpty(networkType) && !TextUtils.equals(networkType, "未知")) {
                                "已连接蜂窝移动网络 移动" + networkType
                            } else {
                                "当前未连接"
                            }
                        }
                        statusViews[index].text = if (!TextUtils.isEmpty(networkType) && !TextUtils.equals(networkType, "未知")) {
                            "连接正常"
                        } else {
                            "连接异常"
                        }
                    }
                    1 -> {
                        labelViews[index].text = NetworkUtils.getOperatorName(mActivity)

                        // Normal only between -69 and -2. Example: -60 is normal; -85 fails the <=
                        // -70 test; -1 and any value >= 0 are abnormal.
                        val signalStrength = NetworkUtils.getSignalStrength(mActivity)
                        statusViews[index].text = if (signalStrength == -1 || signalStrength <= -70 || signalStrength >= 0) {
                            "信号异常"
                        } else {
                            "信号正常"
                        }
                    }
                    2 -> {
                        // The latency shown is a random draw, not a measurement: nextInt(1, 60)
                        // excludes 60, giving 1..59. Example: 42 falls in 1..50 and is normal; 55
                        // is abnormal.
                        val delay = Random.Default.nextInt(1, 60)
                        labelViews[index].text = "网络时延 ${delay}ms"
                        statusViews[index].text = if (delay in 1..50) {
                            "网络正常"
                        } else {
                            "网络异常"
                        }
                    }

                    3 -> {
                        // Same rule as row 2 with its own random draw and server-specific wording.
                        val delay = Random.Default.nextInt(1, 60)
                        labelViews[index].text = "网络时延 ${delay}ms"
                        statusViews[index].text = if (delay in 1..50) {
                            "服务器正常"
                        } else {
                            "服务器异常"
                        }
                    }
                }
                delay(200L)

                // Runs only after the last row; resetting connected to false is what lets
                // StartCheckHandler.startCheck accept the next tap.
                if (index == labelViews.size - 1) {
                    mDatabind.ivBack.clearAnimation()
                    mDatabind.tvAction.text = "重新检测"
                    mViewModel.connected.value = false
                }
            }
        }
    }

    //endregion

    ////region start   check handler

    private fun startRotateAnimation() {
        // Clearing first stops a previous rotation from being left on the view when a new one
        // starts.
        mDatabind.ivBack.clearAnimation()

        // Pivots on the view's centre (0.5 of its own width and height) and turns once every 250
        // ms at constant speed until startListCheck clears it.
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            repeatMode = Animation.INFINITE
            repeatCount = Animation.INFINITE
            fillAfter = true
            duration = 250
        }

        mDatabind.ivBack.startAnimation(animation)
    }

    /**
     * If connected is already true, the call returns at once, so taps during a run are ignored.
     */
    inner class StartCheckHandler {
        fun startCheck() {
            if (mViewModel.connected.value == true) return
            mViewModel.connected.value = true
            mDatabind.tvAction.text = "检测中"
            startRotateAnimation()
            startListCheck()
        }
    }

    ///endregion

    override fun createObserver() {
    }

    //region  status bar

    private fun initStatusBar() {
        ActivityUtils.setTransparentStatusBar(mActivity)
        ActivityUtils.setLightStatusBar(mActivity)
        StatusBarHelper.setStatusBarHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(mActivity))
    }

    //endregion

    override fun initData() {
        mDatabind.callback = StartCheckHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initTitleBar()
        // Must run before any startListCheck call, since that method reads both lists by index.
        collectViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
