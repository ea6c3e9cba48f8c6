/*
 * Runs a network speed test screen: a SpeedTester measures throughput while the system ping
 * command, run on a background thread against the app's server host, measures delay, jitter and
 * packet loss. The ping check callback, two chained animations and several delayed tasks advance
 * testStep through the download, upload and result phases. Each phase writes into one
 * ToolHistoryItemBean, which is sent as JSON to the view model at the end. mViewModel.testing
 * blocks overlapping runs, and the activity's finishEvent tears down the tester, the animator and
 * the scheduled tasks.
 */
package com.garrilix.jxll.ui.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.garrilix.common.bean.jxll.ToolHistoryItemBean
import com.garrilix.common.event.SpeedResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.net.netevent.NetType
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DisplayUtils
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.common.utils.SimOperatorUtils
import com.garrilix.jxll.R
import com.garrilix.jxll.databinding.FragmentToolTestSpeedBinding
import com.garrilix.jxll.viewmodel.ToolTestSpeedViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.tools.speedlib.SpeedTester
import org.greenrobot.eventbus.EventBus
import unnamed.FeatureFlags
import unnamed.MathUtils
import unnamed.NetEventListener
import unnamed.NetworkMonitor
import unnamed.PageExitManager
import unnamed.SpeedCallback
import unnamed.SpeedFormatter
import unnamed.StatusBarHelper
import unnamed.TaskScheduler
import unnamed.Task
import com.garrilix.walk.utils.NetworkInfoUtils
import unnamed.ActivityUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class ToolTestSpeedFragment : BaseDbFragment<ToolTestSpeedViewModel, FragmentToolTestSpeedBinding>(),
    NetEventListener {

    /**
     * Read only by the final delayed task; when true, showResult is skipped.
     */
    var finished = false
    private var speedTester: SpeedTester? = null
    /**
     * The builder is kept after build() so the exit handler can detach its ping and speed
     * listeners.
     */
    private var speedTask: SpeedTester.Builder? = null
    /**
     * The pattern has a line break, so the stored date shows on two lines.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd\nHH:mm")
    private var speedAnimator: ValueAnimator? = null
    /**
     * Taken from FeatureFlags "select_unit": 0 shows values as Mbps, any other value shows Kbps
     * and multiplies formatted speeds by 1000.
     */
    var selectUnit = 0

    //1下载，2上传，3结束
    var testStep = 0
    /**
     * Set in onFinish from SpeedFormatter.formatSpeed(speed). Later steps call toFloat() on these
     * values, which throws unless they hold a number.
     */
    var downloadSpeed = ""
    var uploadSpeed = ""
    /**
     * downloadUnit and uploadUnit take the second element of SpeedFormatter.formatSpeed's result.
     */
    var downloadUnit = ""
    var uploadUnit = ""
    private var host: String? = null
    private var historyBean: ToolHistoryItemBean? = null
    private val decimalFormat = DecimalFormat("0.00")
    private var networkMonitor: NetworkMonitor? = null

    override fun initView(savedInstanceState: Bundle?) {

        // Unregistered in the finishEvent observer below, together with the other listeners.
        NetEventManager.getInstance().register(this)

        activity?.let { act ->
            ActivityUtils.setTransparentStatusBar(act)
            ActivityUtils.makeNavigationBarTransparent(act)
            StatusBarHelper.setStatusBarHeight(mDatabind.flTranslucent, ActivityUtils.getStatusBarHeight(act))
        }

        networkMonitor = NetworkMonitor(mActivity, this)
        updateNetworkInfo()
        mDatabind.speedDashboard.setSpeedValue(0f)
        mDatabind.noiseBoard.setRealTimeValue(0f)
        selectUnit = FeatureFlags.getInt("select_unit")
        mDatabind.statusText.text = if (selectUnit == 0) "Mbps" else "Kbps"
        // The noise board scale follows the unit: 20 for Mbps, 20000 for Kbps.
        mDatabind.noiseBoard.setmMaxValue(if (selectUnit == 0) 20 else 20000)
        resetSpeedTexts()
        mDatabind.hintText.text = if (TextUtils.equals(
                DisplayUtils.getNetworkTypeName(mActivity),
                "WIFI"
            )
        ) "WI-FI" else "移动网络"
        mDatabind.statusImage.setOnClickListener {
            activity?.finish()
        }

        // Both buttons start a test; while one is running, startTest only shows a toast.
        mDatabind.stopButton.setOnClickListener {
            if (!ClickUtils.isClickAllowed()) {
                return@setOnClickListener
            }
            startTest()
        }

        mDatabind.startButton.setOnClickListener {
            if (!ClickUtils.isClickAllowed()) {
                return@setOnClickListener
            }
            startTest()
        }
        //退出页面
        (activity as BaseReplaceFragmentActivity).finishEvent.observe(requireActivity()) {
            // Teardown when the hosting activity ends: stop the exit hook, pending tester
            // messages, the animator, the listeners and the scheduled tasks, so no callback
            // touches the binding afterwards.
            Log.e("gaohua", "界面结束....")
            PageExitManager.getInstance().unregister(stopRunnable)
            // Passing null removes every pending callback and message on the tester's handler, not
            // just one.
            speedTester?.handler?.removeCallbacksAndMessages(null)

            speedAnimator?.cancel()
            speedAnimator = null

            speedTask?.setOnPingListener(null)
            speedTask?.setSpeedListener(null)

            // The delayed download, upload and result steps in this class are posted through
            // TaskScheduler, which this call targets.
            TaskScheduler.cancelAll()
            networkMonitor?.stop()
            NetEventManager.getInstance().unregister(this)
            speedTester = null
        }
    }

    private fun resetSpeedTexts() {
        mDatabind.caption.text =
            Html.fromHtml(getString(R.string.upload_speed_num, "--"), Html.FROM_HTML_MODE_LEGACY)
        mDatabind.unitText.text =
            Html.fromHtml(getString(R.string.network_delay_num, "--"), Html.FROM_HTML_MODE_LEGACY)
        mDatabind.valueText.text =
            Html.fromHtml(getString(R.string.download_speed_num, "--"), Html.FROM_HTML_MODE_LEGACY)
    }


    /**
     * Registered with PageExitManager when a test starts and unregistered on exit, so leaving the
     * page stops the tester.
     */
    private val stopRunnable = Runnable {
        speedTester?.stop()
    }

    private fun startTest() {

        if (mViewModel.testing.value == true) {
            ToastHelper.show("正在检测中，请耐心等待")
            return
        }

        // Checked before testing is set, so an early return here leaves the flag false and a later
        // press can retry.
        if (isViewDestroyed()) {
            return
        }
        mViewModel.testing.value = true


        // A fresh bean per run keeps delay, loss and speeds from a previous run out of the new
        // record.
        historyBean = ToolHistoryItemBean()
        historyBean?.selectUnit = selectUnit

        testStep = 0
        mDatabind.hintText.text = "正在检查网络延迟…"
        mDatabind.startButton.text = "检测中"
        mDatabind.footerLayout.visibility = View.VISIBLE
        mDatabind.resultLayout.visibility = View.GONE

        mDatabind.speedDashboard.setSpeedValue(0f)
        mDatabind.noiseBoard.setRealTimeValue(0f)
        resetSpeedTexts()
        mDatabind.unitLabel.text = "0"
        // The delay is measured to the speed-test server, the app's server.
        host = Uri.parse(FeatureFlags.getString(HttpClient.KEY_BASE_URL, HttpClient.DEFAULT_BASE_URL)).host

        // A base URL without a host gives null, so no ping runs and the delay keeps its "--"
        // placeholder.
        host?.let { startPing(3, it) }

        // Ping and speed test start together; the ping results arrive on their own thread,
        // independent of testStep.
        startSpeedTest()

    }

    private fun startSpeedTest() {
        speedTask = SpeedTester.Builder()
        // The ping callback is what moves testStep to 1, which the download animation's end
        // handler needs.
        speedTask!!.setOnPingListener { s ->
            onCheckStarted(s)
        }

        speedTask!!.setSpeedListener(object : SpeedCallback {
            override fun onProgress(progress: Long, speed: Long) {

            }

            // The final speed becomes the download figure and averageSpeed becomes the upload
            // figure; both come from this single callback.
            override fun onFinish(speed: Long, averageSpeed: Long) {
                val finishSpeed = SpeedFormatter.formatSpeed(speed)
                Log.e("gaohua", "finishSpeed:" + finishSpeed[0])
                downloadSpeed = finishSpeed[0]
                downloadUnit = finishSpeed[1]

                // Returning here also skips the upload assignment below, so uploadSpeed stays as
                // it was.
                if (isViewDestroyed()) {
                    return
                }
                // The download animation starts 2 s after the result, giving the ping check time
                // to set testStep to 1.
                TaskScheduler.postDelayed(object : Task() {
                    override fun run() {
                        var value =
                            finishSpeed[0].toFloatOrNull()
                                ?: 0f // 如果转换失败，则给一个默认值，例如0f

                        // In Kbps mode the formatted value is scaled up, e.g. "1.5" becomes 1500.
                        if (selectUnit != 0) {
                            value *= 1000
                        }

                        animateSpeed(value)
                    }
                }, 2000)

                val finishUploadSpeed = SpeedFormatter.formatSpeed(averageSpeed)
                uploadSpeed = finishUploadSpeed[0]
                uploadUnit = finishUploadSpeed[1]
            }
        })
        speedTask!!.setThreadCount(6)
        // Builder settings: six threads and a 2000 ms timeout.
        speedTask!!.setTimeout(2000L)
        speedTester = speedTask!!.build()
        speedTester?.start()
        PageExitManager.getInstance().register(stopRunnable)

    }

    fun startPing(count: Int, host: String) {
        // exec and readLine block, so ping runs on a plain thread and posts UI work back with
        // runOnUiThread.
        Thread {
            try {
                runPing(count, host)
            } catch (e: IOException) {
                // No ping on this device: the delay stays unknown.
                e.printStackTrace()
            }
        }.start()
    }

    private fun runPing(count: Int, host: String) {
        val runtime = Runtime.getRuntime()
        // Sends count echo requests to the host; here count is 3.
        val process = runtime.exec("ping -c $count $host")
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

        var str = ""
        // Reads until the process closes its output, so the loop ends when ping exits.
        while (bufferedReader.readLine()?.also { str = it } != null) {
            Log.e("gaohua", "str:" + str)

            // For "3 received, 0% packet loss" the word before the match is "0%".
            if (str.contains("packet loss")) {
                val i = str.indexOf("packet loss")
                if (i >= 3) {
                    // The stored loss keeps its percent sign, e.g. "0%".
                    val loss = str.substring(0, i).trim().substringAfterLast(" ")
                    historyBean?.diubao = loss

                    activity?.runOnUiThread {
                    }
                }
            }
            // The summary line reads like "rtt min/avg/max/mdev = 12.345/23.456/34.567/0.512 ms":
            // the values stand between "= " and the next space. Split on "/", index 0 is min and
            // index 2 is max.
            if (str.contains("avg")) {
                val values = str.substringAfter("= ").substringBefore(" ")
                val list = values.split("/")
                // Each delay is multiplied by 1000 before display, e.g. a min of "12.345" becomes
                // 12345.0.
                val minDelay = list[0].toFloatOrNull()?.times(1000)
                val maxDelay = list[2].toFloatOrNull()?.times(1000)
                // View updates must run on the UI thread, not the ping thread.
                activity?.runOnUiThread {
                    showJitter(maxDelay, minDelay)
                }
            }
        }
        // Both are released only after all output has been read.
        bufferedReader.close()
        process.destroy()
    }

    private fun showJitter(maxDelay: Float?, minDelay: Float?) {

        // Jitter is max minus min, e.g. 34567 - 12345 = 22222 before rounding; the delay shown is
        // the rounded min.
        val jitter = maxDelay?.let { MathUtils.round(it - minDelay!!) }
        mDatabind.jitterText.text = "抖动:" + jitter + "MS"
        val delaySpeed = minDelay?.let { MathUtils.round(it) }
        mDatabind.unitText.text =
            Html.fromHtml(getString(R.string.network_delay_num, delaySpeed.toString()), 0)
        mDatabind.pingText.text = "延迟:" + delaySpeed + " MS"

        historyBean?.yanchi = delaySpeed
        historyBean?.doudong = jitter
        // Other screens receive the delay through EventBus.
        EventBus.getDefault().post(SpeedResultEvent(delaySpeed!!))
    }

    /**
     * Runs on the UI thread via TaskScheduler and moves testStep from 0 to 1 when the tester begins
     * its check.
     */
    private fun onCheckStarted(checkText: String) {
        // The ping callback may arrive off the UI thread, so the step change and the view update
        // are posted.
        TaskScheduler.post(object : Task() {
            override fun run() {
                if (isViewDestroyed()) {
                    return
                }
                testStep++
                mDatabind.hintText.text = "正在检查下载速度…"
            }
        })
    }

    /**
     * Called twice per run: first with the download value, then from its own end handler with the
     * upload value.
     */
    private fun animateSpeed(targetSpeed: Float) {

        Log.e("gaohua", "startValueAnimator-value:" + targetSpeed)

        var result = targetSpeed

        // In Mbps mode values of 100 or more are shown in the larger unit, e.g. 150 animates to
        // 0.15; 12.5 animates to 12.5.
        if (selectUnit == 0 && targetSpeed >= 100f) {
            result = targetSpeed / 1000
        }

        speedAnimator = ValueAnimator.ofFloat(
            0f, if (selectUnit == 0 && targetSpeed >= 100) {
                result
            } else targetSpeed
        ).apply {
            // The download animation runs for 1 s, the upload animation for 2 s.
            duration = if (testStep == 1) 1000 else 2000
        }

        Log.e("gaohua", "result:" + targetSpeed)

        // The end-of-phase work runs on the last frame, before this frame's dashboard update
        // below.
        speedAnimator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            Log.e("gaohua", "animatedValue:" + animatedValue)

            // End of animation is its last frame, also for a zero speed, which animates from 0 to 0.
            if (animation.animatedFraction == 1f) {

                if (isViewDestroyed()) {
                    return@addUpdateListener
                }

                // End of the download phase. Example in Mbps: downloadSpeed "150" is over 100, so
                // the text shows "0.15"; in Kbps it shows round(150 × 1000).
                if (testStep == 1) {
                    val downloadFinishValue = if (selectUnit == 0 && downloadSpeed.toFloat() > 100) {
                        decimalFormat.format(downloadSpeed.toFloat() / 1000)
                    } else {
                        downloadSpeed
                    }
                    mDatabind.valueText.text =
                        Html.fromHtml(
                            getString(
                                R.string.download_speed_num,
                                if (selectUnit == 0) downloadFinishValue else "" + MathUtils.round(downloadSpeed.toFloat() * 1000)
                            ), 0
                        )
                    // The upload animation starts 5 s later; uploadSpeed was already set in
                    // onFinish.
                    TaskScheduler.postDelayed(object : Task() {
                        override fun run() {
                            Log.e("gaohua", "resultUploadSpeed666:" + uploadSpeed)
                            var value =
                                uploadSpeed.toFloatOrNull()
                                    ?: 0f // 如果转换失败，则给一个默认值，例如0f
                            if (selectUnit != 0) {
                                value *= 1000
                            }

                            animateSpeed(value)
                        }
                    }, 5000)
                    mDatabind.hintText.text = "正在检查上传速度…"
                }

                // End of the upload phase, using the same 100 threshold and the same scaling as
                // the download text.
                if (testStep == 2) {
                    Log.e("gaohua", "selectUnit-000:" + selectUnit)
                    Log.e("gaohua", "resultUploadSpeed.toFloat()-000:" + uploadSpeed.toFloat())
                    val uploadFinishValue = if (selectUnit == 0 && uploadSpeed.toFloat() > 100) {
                        decimalFormat.format(uploadSpeed.toFloat() / 1000)
                    } else {
                        uploadSpeed
                    }
                    mDatabind.caption.text =
                        Html.fromHtml(
                            getString(
                                R.string.upload_speed_num,
                                if (selectUnit == 0) uploadFinishValue else "" + MathUtils.round(uploadSpeed.toFloat() * 1000)
                            ), 0
                        )
                    TaskScheduler.postDelayed(object : Task() {
                        override fun run() {
                            if (isViewDestroyed()) {
                                return
                            }
                            // The result screen appears 1 s after the upload animation ends.
                            if (!finished) {
                                showResult()
                            }
                        }
                    }, 1000)
                }
                // The count moves 1 → 2 after download and 2 → 3 after upload, so the next
                // animation takes the other branch.
                testStep++
            }

            if (isViewDestroyed()) {
                return@addUpdateListener
            }
            // The dashboard gets half the value, in Mbps terms: 12.5 Mbps gives 6.25, and 150000
            // Kbps gives 150000 / 2000 = 75.
            mDatabind.speedDashboard.setSpeedValue(animatedValue / (2 * if (selectUnit == 0) 1 else 1000))
            mDatabind.noiseBoard.setRealTimeValue(animatedValue)
            // The label shows two decimals in Mbps, e.g. "12.50", and a rounded number in Kbps.
            if (selectUnit == 0) {
                mDatabind.unitLabel.text =
                    decimalFormat.format(animatedValue)

            } else {
                mDatabind.unitLabel.text = MathUtils.round(animatedValue).toString()


            }

        }
        // 启动动画
        speedAnimator?.start()
    }


    /**
     * Completes a run: fills in and saves the history record, clears the testing flag and shows
     * the final figures.
     */
    @SuppressLint("SetTextI18n")
    private fun showResult() {

        historyBean?.date = dateFormat.format(System.currentTimeMillis())
        // The saved speeds are put into one unit: "150" is over 100 and becomes "0.15", while
        // "12.5" is kept.
        historyBean?.downloadSpeed =
            if (downloadSpeed.toFloat() > 100) (downloadSpeed.toFloat() / 1000).toString() else downloadSpeed
        historyBean?.uploadSpeed =
            if (uploadSpeed.toFloat() > 100) (uploadSpeed.toFloat() / 1000).toString() else uploadSpeed
        // The record stores 0 for Wi-Fi and 1 for any other network type.
        historyBean?.type =
            if (NetworkUtils.getNetType() == NetType.WIFI) 0 else 1
        // The record is sent to the view model only when both speeds are non-empty.
        if (!TextUtils.isEmpty(historyBean?.downloadSpeed)
            && !TextUtils.isEmpty(historyBean?.uploadSpeed)
        ) {
            val historyJson = gson.toJson(historyBean)
            mViewModel.requestTestHistoryAdd(historyJson)
        }

        Log.e("gaohua", "历史记录:" + gson.toJson(historyBean))

        mDatabind.startButton.text = "重新检测"

        mViewModel.testing.value = false
        mDatabind.hintText.text =
            if (TextUtils.equals(DisplayUtils.getNetworkTypeName(mActivity), "WIFI"))
                "WI-FI"
            else
                "移动网络"
        mDatabind.statusImage.visibility = View.VISIBLE

        // In Kbps mode the download text is the formatted value times 1000, rounded.
        mDatabind.downloadText.text =
            if (selectUnit == 0) downloadSpeed
            else MathUtils.round(downloadSpeed.toFloat() * 1000).toString()
        mDatabind.uploadText.text =
            if (selectUnit == 0) "MB/S"
            else "KB/S"


        // The broadband figure is the download value times 8; values of 100 or more are first
        // divided by 1000.
        if (downloadSpeed.toFloat() >= 100) {
            var value = "当前网络相当于<font color=\"#2895E9\">${
                MathUtils.round(
                    downloadSpeed.toFloatOrNull() ?: 0f
                ) / 1000f * 8
            }M</font>宽带"
            mDatabind.speedText.text = Html.fromHtml(value)
        } else {
            var value = "当前网络相当于<font color=\"#2895E9\">${
                MathUtils.round(
                    downloadSpeed.toFloatOrNull() ?: 0f
                ) * 8
            }M</font>宽带"
            mDatabind.speedText.text = Html.fromHtml(value)
        }
    }

    /**
     * Builds a carrier and generation label, e.g. "中国移动4G", only for cellular connections.
     */
    private fun updateNetworkInfo() {
        val networkType = NetworkUtils.getNetworkType()
        val wifiSsid = NetworkInfoUtils.getWifiSSID()

        if (isViewDestroyed()) {
            return
        }
        // No network and Wi-Fi return before the SIM is read.
        if (networkType == NetworkUtils.NetworkType.NETWORK_NO ||
            networkType == NetworkUtils.NetworkType.NETWORK_WIFI
        ) {
            return
        }
        var operatorName = ""
        // Codes outside these lists leave the name empty, so only the generation suffix is added.
        when (SimOperatorUtils.getSimOperator(mActivity)) {
            "46000", "46002", "46007", "46004" -> operatorName = "中国移动"
            "46001", "46006", "46009" -> operatorName = "中国联通"
            "46003", "46011", "46005" -> operatorName = "中国电信"
        }

        // The network type is read again for each comparison; 2G and unknown types add no suffix.
        if (NetworkUtils.getNetworkType() === NetworkUtils.NetworkType.NETWORK_5G) {
            operatorName += "5G"
        } else if (NetworkUtils.getNetworkType() === NetworkUtils.NetworkType.NETWORK_4G) {
            operatorName += "4G"
        } else if (NetworkUtils.getNetworkType() === NetworkUtils.NetworkType.NETWORK_3G) {
            operatorName += "3G"
        }
    }

    /**
     * Network changes are received but do not change the screen.
     */
    override fun onNetChanged(netType: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * One Gson instance is shared by all fragments of this class and created on first use.
         */
        private val gson by lazy { Gson() }
    }
}
