/*
 * Drives a Wi-Fi screen with four parts: a network list that puts the current connection first, a
 * two-column grid of check tools, four detail texts and a banner showing whether Wi-Fi or mobile
 * data is in use. LiveData from WifiConnectionViewModel reaches observers that rebuild the adapter
 * lists, and each rebuild also re-binds click handlers to that list's snapshot. A default-network
 * callback is registered the first time the fragment becomes visible and removed in onDestroy; it
 * posts status and list refreshes onto the view. A speed result from EventBus updates the delay
 * text, and each visible pass may show an interstitial ad whose gating depends on
 * RemoteConfig.wifi_ad_lwfcppl.
 */
package com.garrilix.walk.wifixld.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.InterstitialAdHelper
import com.garrilix.common.app.App
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.CheckListBean
import com.garrilix.common.bean.WifiListBean
import com.garrilix.common.event.SpeedResultEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWifiConnectionBinding
import com.garrilix.walk.utils.NetworkInfoUtils
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.walk.utils.SharedPrefs
import com.garrilix.walk.wifixld.adapter.NetworkCheckListAdapter
import com.garrilix.walk.wifixld.adapter.WifiListAdapter
import com.garrilix.walk.wifixld.ui.dialog.ConnectWifiFailDialog
import com.garrilix.walk.wifixld.ui.dialog.ConnectingWifiDialog
import com.garrilix.walk.wifixld.ui.dialog.InputWifiPasswordDialog
import com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog
import com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.connectivityManager
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdInteractionListener
import unnamed.EventCounter
import unnamed.FeatureFlags
import unnamed.RemoteConfig

class WifiConnectionFragment : BaseFragment()  {

    /**
     * Set in onCreateView; updateDelayText checks isInitialized before writing through it.
     */
    private lateinit var binding: FragmentWifiConnectionBinding

    /**
     * Both are created in initViews, which runs in onViewCreated, so registration happens before
     * the fragment is started, as registerForActivityResult requires.
     */
    private lateinit var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var multiplePermissionsContract: ActivityResultContracts.RequestMultiplePermissions
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Flag key for the first-use hint; read with default true and written false after the first
     * touch on hintTouchView.
     */
    private val hintKey = "Wifi_Free_Connection_Hint_Key"
    private val clickProxy by lazy { ClickProxy() }
    private val wifiListAdapter by lazy { WifiListAdapter() }
    private val networkCheckListAdapter by lazy { NetworkCheckListAdapter() }
    private val wifiViewModel by lazy {
        ViewModelProvider(this)[WifiConnectionViewModel::class.java]
    }

    /**
     * Keeps the default-network callback registered at most once; onVisible sets it to true before
     * registering, and onDestroy clears it before unregistering.
     */
    private var isNetworkCallbackRegistered = false
    /**
     * ConnectivityManager calls these off the main thread, so each handler posts onto the view; if
     * the view is already gone, view is null and the refresh is skipped.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            view?.post {
                updateNetworkStatusView()
            }
        }

        override fun onLost(network: Network) {
            view?.post {
                updateNetworkStatusView()

            }
        }

        // Capability changes can alter the connected network, so the list is rebuilt, and its
        // first entry re-reads the SSID.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            view?.post {
                updateWifiList()
            }
        }
    }

    /**
     * -1 means no delay has arrived through SpeedResultEvent yet. In that case updateDetailTexts
     * shows a random value instead.
     */
    private var delayMillis = -1

    /**
     * White status and navigation bars with dark status icons, drawn without fitting system
     * windows.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(false)
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this.binding = FragmentWifiConnectionBinding
            .inflate(inflater)
        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister failures are swallowed so teardown always reaches the EventBus unregister
        // below.
        try {
            if (isNetworkCallbackRegistered) {
                isNetworkCallbackRegistered = false
                activity?.apply {
                    connectivityManager?.unregisterNetworkCallback(networkCallback)
                }
            }
        } catch (e: Throwable) {
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and the permission launcher must exist before the observers in createObserver
        // push data into them; initData then starts the load.
        initViews()
        createObserver()
        initData()
        // the value is read but not used
        RemoteConfig.wifi_ad_aqjc

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Registration and the location request happen only on the first visible pass; later
        // passes skip both because the flag stays true.
        try {
            if (!isNetworkCallbackRegistered) {
                isNetworkCallbackRegistered = true
                activity?.apply {
                    connectivityManager?.registerDefaultNetworkCallback(networkCallback)
                }
                // The location-permission request is limited to API 29 and up; a grant reposts
                // updateWifiList.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestLocationPermissions()
                }
            }
        } catch (e: Throwable) {
        }
        // The ad check runs on every visible pass, not just the first.
        loadAd()
        // Data is reloaded only when either LiveData is still null, so returning to the page keeps
        // the loaded lists.
        if (wifiViewModel.wifiListData().value == null
            || wifiViewModel.checkListData().value == null
        ) {
            wifiViewModel.loadData()
        }
    }

    /**
     * Delivered on the main thread, so the binding can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDelayEvent(event: SpeedResultEvent) {
        updateDelayText(event.delay)
    }

    //<editor-fold desc="View Initialization">
    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        binding.clickProxy = clickProxy
        binding.viewModel = wifiViewModel
        binding.wifiRecyclerView.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = wifiListAdapter
        }
        binding.checkRecyclerView.run {
            layoutManager = GridLayoutManager(context, 2).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = networkCheckListAdapter
        }
        multiplePermissionsContract = ActivityResultContracts.RequestMultiplePermissions()
        multiplePermissionLauncher = registerForActivityResult(multiplePermissionsContract) {
            // An empty result map leaves isGrantedAll true and still triggers a refresh; a map
            // with any false entry blocks it, e.g. {coarse=true, fine=false} gives no refresh.
            var isGrantedAll = true
            if (it.isNotEmpty()) {
                it.entries.forEach { (_, isGranted) ->
                    if (!isGranted) {
                        isGrantedAll = false
                    }
                }
            }
            if (isGrantedAll) {
                view?.post {
                    updateWifiList()
                }
            }
        }

        // The hint stays until the first touch; the listener returns false so the touch still
        // reaches the views beneath, then removes itself so it fires once.
        if (FeatureFlags.readFlag(hintKey, true)) {
            binding.wifiHintView.visible()
            binding.hintTouchView.setOnTouchListener { _, _ ->
                binding.wifiHintView.gone()
                FeatureFlags.writeFlag(hintKey, false)
                binding.hintTouchView.setOnTouchListener(null)
                false
            }
        } else {
            binding.wifiHintView.gone()
        }
    }
    //</editor-fold>

    fun updateDelayText(delay: Int) {
        // Stored even when the view can't be written, so a later updateDetailTexts shows the real
        // value instead of a random one.
        delayMillis = delay
        if (this::binding.isInitialized && isViewAttached() && !isViewDestroyed()) {
            binding.delayText.text = Html.fromHtml(
                context?.getString(R.string.wifi_detail_1, "${delayMillis}MS")
            )
        }
    }

    private fun updateWifiList() {
        // With Wi-Fi available the list is always rebuilt with a connected entry at index 0 ahead
        // of the view-model data. With 3 loaded items the adapter gets 4, and position 2 maps to
        // data[1].
        if (NetworkInfoUtils.isWifiAvailable(App.instance)) {
            // A null SSID becomes "unknown", while a thrown error becomes an empty name.
            val wifiSsid = try {
                NetworkInfoUtils.getWifiSSID()
            } catch (e: Throwable) {
                ""
            }
            val connectedWifi = WifiListBean.ItemBean(
                name = wifiSsid ?: "unknown",
                isConnected = true
            )
            val newWifiList =
                mutableListOf<WifiListBean.ItemBean>().apply {
                    add(connectedWifi)
                    addAll(wifiViewModel.wifiListData().value?.data ?: emptyList())
                }.toList()
            wifiListAdapter.setList(newWifiList)
            // The click handler indexes the local snapshot, so positions line up with the list
            // just passed to setList.
            wifiListAdapter.run {
                setOnItemChildClickListener { _, view, position ->
                    val item = newWifiList[position]
                    when (view.id) {
                        R.id.wifiItemMoreIv -> {
                            clickProxy.onWifiMoreClick(item)
                        }

                        R.id.wifiItemBtn -> {
                            clickProxy.onWifiConnectClick(item)
                        }
                    }
                }
            }
        } else {
            // Without Wi-Fi, a rebuild happens only when no data is loaded or the counts differ.
            // For example, after the Wi-Fi branch the adapter holds 4 items against 3 loaded ones,
            // so it resets to the 3 without the connected entry. With null data the list becomes
            // empty.
            val needUpdate =
                wifiViewModel.wifiListData().value == null
                        || wifiListAdapter.itemCount != wifiViewModel.wifiListData()
                    .value?.data?.size
            if (needUpdate) {
                val newWifiList =
                    wifiViewModel.wifiListData().value?.data?.toList() ?: emptyList()
                wifiListAdapter.setOnItemChildClickListener { _, view, position ->
                    val item = newWifiList[position]
                    when (view.id) {
                        R.id.wifiItemMoreIv -> {
                            clickProxy.onWifiMoreClick(item)
                        }

                        R.id.wifiItemBtn -> {
                            clickProxy.onWifiConnectClick(item)
                        }
                    }
                }
                wifiListAdapter.setList(newWifiList)
            }
        }
    }

    /**
     * Bound into the layout as clickProxy and also called from the adapters' handlers.
     */
    inner class ClickProxy {

        fun onWifiMoreClick(bean: WifiListBean.ItemBean) {

        }

        /**
         * Nothing happens without an activity or for the connected entry. A null bean still opens
         * the dialogs, using an empty name.
         */
        fun onWifiConnectClick(bean: WifiListBean.ItemBean?) {
            if (activity == null) {
                return
            }
            if (bean !== null && bean.isConnected) {
                return
            }

            // The first callback goes straight to connecting; the second asks for a password first
            // and then connects.
            UnlockWifiDialog.show(
                activity,
                {
                    showConnectDialog(bean?.name ?: "")
                },
                {
                    InputWifiPasswordDialog.show(activity, bean?.name ?: "") {
                        showConnectDialog(bean?.name ?: "")
                    }
                }
            )

        }

        /**
         * The bean is not read; the speed-test fragment opens inside BaseReplaceFragmentActivity.
         */
        fun gotoSpeedTest(bean: CheckListBean.ItemBean) {
            BaseReplaceFragmentActivity.start(
                TestSpeedFragment(), activity

            )
        }

        /**
         * The bean is not read here either; the security-check fragment opens the same way.
         */
        fun gotoSecurityCheck(bean: CheckListBean.ItemBean) {
            BaseReplaceFragmentActivity.start(
                ToolWIfiSecurityCheckFragment(), activity
            )
        }

    }

    /**
     * The failure dialog's action calls this method again, so retries repeat with the same name
     * for as long as the user keeps choosing it.
     */
    private fun showConnectDialog(wifiName: String) {
        ConnectingWifiDialog.show(activity, wifiName) {
            ConnectWifiFailDialog.show(activity) {
                showConnectDialog(wifiName)
            }
        }
    }

    fun createObserver() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view. Null values are
        // ignored, which leaves the previous list in place.
        wifiViewModel.wifiListData().observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            updateWifiList()
        })
        wifiViewModel.checkListData().observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            // Grid clicks dispatch on the item's type: "wlcs" opens the speed test, "aqjc" the
            // security check, and any other type does nothing.
            val newList = it.data.toList()
            networkCheckListAdapter.setOnItemClickListener { _, _, position ->
                val bean = newList[position]
                when (bean.type) {
                    "wlcs" -> {
                        clickProxy.gotoSpeedTest(bean)
                    }

                    "aqjc" -> {
                        clickProxy.gotoSecurityCheck(bean)
                    }
                }
            }
            networkCheckListAdapter.setList(newList)
        })
    }

    fun initData() {
        // onVisible calls loadData again only while either LiveData still holds null.
        wifiViewModel.loadData()
        // Runs before any SpeedResultEvent can arrive, because EventBus registration comes after
        // initData in onViewCreated, so the delay here is the random one.
        updateDetailTexts()
        updateNetworkStatusView()
    }

    private fun requestLocationPermissions() {
        if (!hasAllPermissions(locationPermissions)) {
            multiplePermissionLauncher.launch(locationPermissions)
        }
    }

    /**
     * A null array gives false; an empty array gives true, since all is true on no elements.
     */
    private fun hasAllPermissions(permissions: Array<out String>?): Boolean {
        permissions ?: return false
        return permissions.all {
            ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun updateNetworkStatusView() {
        // Skipped once the view is detached or destroyed, because network callbacks may post after
        // teardown starts.
        if (isViewAttached() && !isViewDestroyed()) {
            // The banner switches only between the Wi-Fi and mobile-data icon and label; having no
            // connection at all shows the mobile-data state.
            if (NetworkUtils.isWifiConnected()) {
                binding.networkIcon.setImageResource(R.mipmap.icon_home_wifi_wifi)
                binding.networkName.run {
                    text = "已连接WiFi"
                }
            } else {
                binding.networkIcon.setImageResource(R.mipmap.icon_home_wifi_liuliang)
                binding.networkName.run {
                    text = "移动网络"
                }
            }
        }
    }

    /**
     * requireActivity throws if the fragment is not attached, so this is read only while showing
     * the ad.
     */
    private val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * In-memory gate for mode 1. It turns false once an ad shows and true again on failure, and it
     * starts true for each new fragment instance.
     */
    private var isAdEnabled = true
    private fun loadAd() {
        if (isViewDestroyed()) {
            return
        }
        // Mode 1 uses the in-memory flag and mode 2 a stored boolean under WIFI_PAGE_AD_KEY; any
        // other value means no ad.
        val currentEnabled = when (RemoteConfig.wifi_ad_lwfcppl) {
            1 -> {
                isAdEnabled
            }
            2 -> {
                SharedPrefs.getBoolean("WIFI_PAGE_AD_KEY")
            }
            else ->
                false
        }
        if (!currentEnabled) {
            return
        }
        val manager = InterstitialAdHelper.create(requireActivity())
        manager.setAdListener(
            object : AdInteractionListener {
                override fun onAdClose() {
                    // Counted only when the ad closes, not when it shows.
                    EventCounter.instance.onEvent(App.instance, "count_show_cp")
                }

                override fun onAdShow() {
                    // In mode 2, showing an ad resets the stored value under the same key that
                    // loadAd reads as a boolean.
                    when (RemoteConfig.wifi_ad_lwfcppl) {
                        2 -> {
                            SharedPrefs.resetLong("WIFI_PAGE_AD_KEY")
                        }
                        1 -> {
                            isAdEnabled = false
                        }
                    }
                }

                override fun onAdFailed() {
                    // On failure, mode 2 writes 0L to the key and mode 1 re-opens the in-memory
                    // gate.
                    when (RemoteConfig.wifi_ad_lwfcppl) {
                        2 -> {
                            SharedPrefs.putLong("WIFI_PAGE_AD_KEY", 0L)
                        }

                        1 -> {
                            isAdEnabled = true
                        }
                    }
                }
            }
        )
        manager.show(hostActivity, 10016)
    }

    private fun updateDetailTexts() {
        // Seeded with the clock, so each call draws new values.
        val random = Random(System.currentTimeMillis())
        val delay = context?.getString(
            R.string.wifi_detail_1,
            "${if (delayMillis == -1) random.nextInt(50, 201) else (delayMillis)}MS"
        )
        val signal = context?.getString(
            R.string.wifi_detail_2,
            "${random.nextInt(85, 99)}%"
        )
        val security = context?.getString(R.string.wifi_detail_3, "安全")
        val type = context?.getString(
            R.string.wifi_detail_4,
            when (random.nextInt(0, 3)) {
                0 -> "低"
                1 -> "中"
                2 -> "高"
                else -> "中"
            }
        )
        binding.delayText.text = Html.fromHtml(delay)
        binding.signalText.text = Html.fromHtml(signal)
        binding.securityText.text = Html.fromHtml(security)
        binding.typeText.text = Html.fromHtml(type)
    }

}
