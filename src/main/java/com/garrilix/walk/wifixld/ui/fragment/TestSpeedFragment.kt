/*
 * Runs a network speed test screen that shows the connection type, measures ping, then animates
 * download and upload results before showing a summary with a bandwidth estimate. A run starts in
 * startPingTest, which resets the UI and posts startSpeedTest; the tester's ping callback moves
 * testStage from 0 to 1, and its finish callback stores both formatted speeds at once.
 * animateSpeed then plays the download animation and, on its last frame, schedules the upload one,
 * so the two results appear one after the other. After the upload animation, showResult is reached
 * either by a delayed task or through the view model's testFinished signal. testStage, the stored
 * speed strings and the scheduled tasks are shared between these callbacks, and onLeaveTest
 * cancels the animator and pending tasks.
 */
package com.garrilix.walk.wifixld.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.SpeedResultEvent
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.utils.SimOperatorUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.FragmentTestSpeedBinding
import com.garrilix.walk.utils.NetworkInfoUtils
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.walk.wifixld.viewmodel.TestSpeedViewModel
import com.tools.speedlib.SpeedTester
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.MathUtils
import unnamed.RemoteConfig
import unnamed.SpeedFormatter
import unnamed.SpeedCallback
import unnamed.StatusBarHelper
import unnamed.Task
import unnamed.TaskScheduler

/**
 * 网络测速页面：依次检测延迟、下载速度与上传速度并展示结果。
 */
class TestSpeedFragment : BaseDbFragment<TestSpeedViewModel, FragmentTestSpeedBinding>() {

    /**
     * Stage counter: 0 while pinging, 1 once the ping result arrives, 2 after the download
     * animation ends and 3 after the upload animation ends.
     */
    private var testStage = 0
    /**
     * Speeds and units are kept as the strings returned by SpeedFormatter and are parsed back to
     * floats only for animation and the bandwidth text.
     */
    private var downloadSpeed = ""
    private var uploadSpeed = ""
    private var downloadUnit = ""
    private var uploadUnit = ""
    /**
     * Set by updateNetworkInfo; when true, the delayed showResult after the upload animation is
     * skipped.
     */
    private var noNetwork = false
    private var speedAnimator: ValueAnimator? = null
    private var speedTest: SpeedTester? = null

    /**
     * The host activity must be a BaseReplaceFragmentActivity or the cast fails; its finishEvent
     * is observed with the activity as owner and triggers onLeaveTest.
     */
    override fun createObserver() {
        super.createObserver()
        (activity as BaseReplaceFragmentActivity).finishEvent.observe(
            requireActivity()
        ) { event->
            onLeaveTest(event)
        }
        mViewModel.testFinished.observe(this, Observer { event -> onTestFinished(event) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration here is matched by the unregister call in onLeaveTest.
        NetEventManager.getInstance().register(this)

        activity?.let { hostActivity ->
            ActivityUtils.setTransparentStatusBar(hostActivity)
            ActivityUtils.setLightStatusBar(hostActivity)
            StatusBarHelper.setStatusBarHeight(
                mDatabind.flTranslucent,
                ActivityUtils.getStatusBarHeight(hostActivity)
            )
        }

        updateNetworkInfo()
        mDatabind.speedDashboard.setSpeedValue(0f)
        mDatabind.realTimeSpeedView.setRealTimeValue(0f)
        // A test starts as soon as the view is set up; the start button can run it again.
        startPingTest()

        mDatabind.finishButton.setOnClickListener {
            onBackClicked()
        }

        mDatabind.startButton.setOnClickListener {
            // Taps rejected by ClickUtils.isClickAllowed do not start another test run.
            if (ClickUtils.isClickAllowed()) {
                startPingTest()
            }
        }

        loadBottomAd(
            mDatabind.adContainer,
            BottomADParam(false, "测速结果页","")
        )
    }

    fun setDownloadSpeed(speed: String) {
        downloadSpeed = speed
    }

    private fun onBackClicked() {
        activity?.finish()
    }


    fun isNoNetwork() = noNetwork

    fun setUploadUnit(unit: String) {
        uploadUnit = unit
    }

    fun getTestStage() = testStage

    fun setTestStage(stage: Int) {
        testStage = stage
    }


    /**
     * Hides the container when the app is ad-free; otherwise builds an AdLoader from the param's
     * dialog flag, module type and id and shows it in the container.
     */
    fun loadBottomAd(container: FrameLayout?, param: BottomADParam) {
        if (AppSettings.isAdFree()) {
            container?.gone()
        } else {
            val adLoader: AdLoader = AdLoader.create(activity)
            adLoader.setConfig(
                param.isDialog, param.module_type, param.did
            )
            adLoader.show(activity, container)
            Log.e("TestSpeedLog", "展示信息流")
        }
    }

    fun getUploadSpeed() = uploadSpeed

    private fun updateNetworkInfo() {
        val networkType = NetworkUtils.getNetworkType()
        val wifiName = NetworkInfoUtils.getWifiSSID()
        // Network type and SSID are read before this check, so an early return only skips the text
        // updates.
        if (isViewDestroyed()) {
            return
        }

        when (networkType) {
            NetworkUtils.NetworkType.NETWORK_NO -> {
                noNetwork = true
                mDatabind.networkTypeText.setText("连接已断开")
                mDatabind.networkNameText.setText("")
            }
            NetworkUtils.NetworkType.NETWORK_WIFI -> {
                noNetwork = false
                mDatabind.networkTypeText.setText("WiFi")
                if (TextUtils.isEmpty(wifiName)) {
                    mDatabind.networkNameText.setText("未知WiFi网络")
                } else {
                    mDatabind.networkNameText.setText(wifiName)
                }
            }
            else -> {
                noNetwork = false
                val operatorName = SimOperatorUtils.getSimOperator(mActivity)
                // Operator codes not listed map to an empty carrier name, so the label becomes
                // only the generation, such as "4G".
                val carrierName = when (operatorName) {
                    "46000", "46002", "46007", "46004" -> "中国移动"
                    "46001", "46006", "46009" -> "中国联通"
                    "46003", "46011", "46005" -> "中国电信"
                    else -> ""
                }
                // The network type is read again here instead of reusing networkType; any type
                // other than 5G, 4G or 3G shows only the carrier name.
                val networkName = when {
                    NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_5G -> carrierName + "5G"
                    NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G -> carrierName + "4G"
                    NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G -> carrierName + "3G"
                    else -> carrierName
                }
                mDatabind.networkTypeText.setText("移动网络")
                mDatabind.networkNameText.setText(networkName)
            }
        }
    }

    private fun startPingTest() {
        testStage = 0
        mDatabind.statusText.setText("正在检查网络延迟…")
        mDatabind.loadingLayout.visibility = View.VISIBLE
        mDatabind.finishButton.visibility = View.GONE
        mDatabind.resultPanel.visibility = View.GONE
        mDatabind.speedDashboard.setSpeedValue(0f)
        mDatabind.realTimeSpeedView.setRealTimeValue(0f)
        mDatabind.pingValueText.setText("0")
        mDatabind.downloadResultText.setText("- -MB/s")
        mDatabind.uploadResultText.setText("- -MB/s")
        // The tester is started in a posted task after the UI reset above.
        TaskScheduler.post(object : Task() {
            override fun run() {
                startSpeedTest()
            }
        })
    }


    private fun startSpeedTest() {

        var builder: SpeedTester.Builder?
        Log.e("TestSpeedLog", "执行开启测速11:")
        builder = SpeedTester.Builder()
        // Ping results are handed to onPingResult, which posts its UI work through TaskScheduler.
        builder.setOnPingListener { pingResult ->
            onPingResult(pingResult)
        }
        builder.setSpeedListener(object : SpeedCallback {
            // Progress is ignored; the dashboard moves only through animateSpeed.
            override fun onProgress(currentByte: Long, totalByte: Long) {
            }

            // Both speeds arrive together; the upload values are only stored here and animated
            // later from the download animation's last frame.
            override fun onFinish(downloadSpeed: Long, uploadSpeed: Long) {
                // formatSpeed's result holds the numeric text at index 0 and the unit at index 1.
                val finishSpeed = SpeedFormatter.formatSpeed(downloadSpeed)
                Log.e("TestSpeedLog", "finishSpeed:" + finishSpeed[0])
                setDownloadSpeed(finishSpeed[0])
                setDownloadUnit(finishSpeed[1])
                TaskScheduler.postDelayed(object : Task() {
                    override fun run() {
                        // Text that does not parse as a float animates as 0.
                        animateSpeed(finishSpeed[0].toFloatOrNull() ?: 0f)
                    }
                }, 2000)

                val finishUploadSpeed = SpeedFormatter.formatSpeed(uploadSpeed)
                setUploadSpeed(finishUploadSpeed[0])
                setUploadUnit(finishUploadSpeed[1])
            }
        })
        builder.setThreadCount(6)
        builder.setTimeout(2000)
        speedTest = builder.build()
        speedTest?.start()
    }

    private fun animateSpeed(result: Float) {
        // A zero or unparsable speed animates from 0 to 0, so the stage still advances. A result
        // of 100 or more is scaled down by 1000 for the animation target, so 250 animates to 0.25
        // and 80 animates to 80.
        var scaledResult = 0f
        if (result >= 100) {
            scaledResult = result / 1000
        }


        speedAnimator = ValueAnimator.ofFloat(0f, if (result >= 100) scaledResult else result)
        // testStage is 1 for the download animation, giving it 1000 ms, and 2 for the upload
        // animation, giving it 2000 ms.
        speedAnimator?.duration = if (testStage == 1) 1000 else 2000
        Log.e("TestSpeedLog", "result:" + result)
        speedAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            // The stage branches run only on the animation's final frame, so each animation
            // advances the stage once.
            if (it.animatedFraction == 1f) {
                if (isViewDestroyed()) {
                    return@addUpdateListener
                }
                if (testStage == 1) {
                    // When the view model reports an ad ready, the download text stays at its
                    // placeholder.
                    if (mViewModel.isAdReady==false) {
                        mDatabind.downloadResultText.setText("${downloadSpeed}${downloadUnit}")
                    }

                    // The upload animation starts 5000 ms after the download one ends, using the
                    // uploadSpeed string stored in onFinish.
                    TaskScheduler.postDelayed(object : Task() {
                        override fun run() {
                            animateSpeed(uploadSpeed.toFloatOrNull() ?: 0f)
                        }
                    }, 5000)
                    mDatabind.statusText.setText("正在检查上传速度…")
                }

                if (testStage == 2) {
                    if (mViewModel.isAdReady==false) {
                        mDatabind.uploadResultText.setText("${uploadSpeed}${uploadUnit}")
                    }
                    // With an ad ready, no showResult is scheduled here; the other path to
                    // showResult is onTestFinished when testFinished emits true.
                    if(mViewModel.isAdReady==true){
                        mViewModel.loadAd(requireActivity(),1081,RemoteConfig.wifi_ad_wlcs)
                    }else{
                        TaskScheduler.postDelayed(object : Task() {
                            override fun run() {
                                // Checked when the task runs, 1000 ms later, so a destroyed view
                                // or lost network at that moment skips the summary.
                                if (isViewDestroyed() || isNoNetwork()) {
                                    return
                                }
                                showResult()
                            }
                        }, 1000)
                    }

                }

                // The increment runs after both stage checks, so one final frame advances the
                // stage by exactly one.
                testStage += 1
            }
            if (isViewDestroyed()) {
                return@addUpdateListener
            }
            // The dashboard receives half the animated value while the real-time view receives the
            // full value.
            mDatabind.speedDashboard.setSpeedValue(value / 2)
            mDatabind.realTimeSpeedView.setRealTimeValue(value)

        }
        speedAnimator?.start()
    }

    private fun showResult() {
        mDatabind.loadingLayout.visibility = View.GONE
        mDatabind.resultPanel.visibility = View.VISIBLE
        mDatabind.finishButton.visibility = View.VISIBLE
        mDatabind.speedValueText.setText(downloadSpeed)
        mDatabind.speedUnitText.setText(downloadUnit)

        // The bandwidth text multiplies the rounded speed by 8 and, for speeds of 100 or more,
        // first divides by 1000; a rounded value of 50 gives 400 and one of 250 gives 2.0.
        val speed:Float = downloadSpeed.toFloat()
        if (speed >= 100) {
            mDatabind.bandwidthText.setText("相当于${MathUtils.round(downloadSpeed.toFloatOrNull()?:0f)/1000f*8}M宽带")
        }else{
            mDatabind.bandwidthText.setText("相当于${MathUtils.round(downloadSpeed.toFloatOrNull()?:0f)*8}M宽带")
        }

        loadBottomAd(
            mDatabind.adContainer,
            BottomADParam(false, "测速结果页","")
        )
        // Result data is requested after the summary panel and bottom ad are set up.
        mViewModel.loadResultData()
    }

    fun setDownloadUnit(unit: String) {
        downloadUnit = unit
    }

    fun setUploadSpeed(speed: String) {
        uploadSpeed = speed
    }

    /**
     * Text up to the first dot is kept, so "23.7" shows 23; null or empty becomes "0", and text
     * that is not an integer is posted as 0 in SpeedResultEvent.
     */
    private fun onPingResult(pingResult: String?) {
        TaskScheduler.post(object : Task() {
            override fun run() {
                if (isViewDestroyed()) {
                    return
                }
                val result = if (TextUtils.isEmpty(pingResult)) "0" else pingResult!!
                if (result.contains(".")) {
                    val value = result.substring(0, result.indexOf("."))
                    mDatabind.pingValueText.setText(value)
                    EventBus.getDefault().post(SpeedResultEvent(value.toIntOrNull() ?: 0))
                } else {
                    mDatabind.pingValueText.setText(result)
                    EventBus.getDefault().post(SpeedResultEvent(result.toIntOrNull() ?: 0))
                }
                // Moves the stage from 0 to 1 so the download animation gets its stage-1 duration
                // and handling.
                testStage += 1
                mDatabind.statusText.setText("正在检查下载速度…")

            }
        })
    }

    /**
     * Only a true value shows the result; false is ignored.
     */
    private fun onTestFinished(event: Boolean) {
        if (event) {
            showResult()
        }
    }

    /**
     * 取消动画与任务，注销网络监听，释放测速引用
     */
    private fun onLeaveTest(isDestroyed: Boolean) {

        // Cancelling the animator and every TaskScheduler task stops pending delayed steps, such
        // as the upload animation and showResult, from running after leaving.
        speedAnimator?.cancel()
        TaskScheduler.cancelAll()

        NetEventManager.getInstance().unregister(this)

        speedTest = null
    }

}
