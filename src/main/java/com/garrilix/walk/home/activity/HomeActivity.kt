/*
 * Hosts the step-walk home list in a NewHomeStepView alongside four fragment tabs, and switches
 * between them from a row of tab labels built in onCreate. Its lifecycle calls are forwarded to
 * the step view. It answers the step view's HomeListener callbacks by opening web pages, the
 * wallet screen, the challenge tab or dialogs. HomePresenter results reach the step view through
 * presenter.view, which is set in onCreate and cleared in onDestroy. On EventBus it listens for
 * the end of the home guide and then moves the list to the guide position.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.garrilix.common.utils.LoginUtils
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.bean.TabData
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.jxll.ui.fragment.FlowMonitorFragment
import com.garrilix.jxll.ui.fragment.FlowSettingFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.walk.guide.GuideMainUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FeatureFlags
import unnamed.HomeListener
import unnamed.NoArgFunction

/** The main screen: bottom tabs over the step-walk home list and the tool and challenge pages. */
class HomeActivity : AppCompatActivity(), HomeListener {
    private lateinit var presenter: HomePresenter
    private lateinit var stepView: NewHomeStepView
    private lateinit var tabs: List<TabData>
    private lateinit var tabBar: LinearLayout
    /**
     * -1 matches no tab, so the first selectTab call always runs.
     */
    private var currentTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        presenter = HomePresenter()
        stepView = NewHomeStepView(this, presenter, this)
        // The presenter reports only through this reference and drops its results while it is
        // null.
        presenter.view = stepView
        stepView.onCreateView(savedInstanceState)
        findViewById<FrameLayout>(R.id.home_step_container).addView(stepView.rootViews)

        // Each tab's index in this list equals its id, and the tab bar children are added in the
        // same order, so index, id and child position all agree; selectTab(TAB_ANSWER) relies on
        // this. Only the home tab has no fragment.
        tabs = listOf(
            tab(TAB_HOME, "首页", null),
            tab(TAB_WIFI, "WiFi", WifiConnectionFragment()),
            tab(TAB_FLOW, "流量", FlowMonitorFragment()),
            tab(TAB_FLOW_SETTING, "流量设置", FlowSettingFragment()),
            tab(TAB_ANSWER, "挑战", AnswerHomeFragment())
        )
        tabBar = findViewById(R.id.home_tab_bar)
        tabs.forEachIndexed { index, tab ->
            val item = layoutInflater.inflate(R.layout.item_home_tab, tabBar, false) as TextView
            item.text = tab.title
            item.setOnClickListener { selectTab(index) }
            tabBar.addView(item)
        }
        findViewById<View>(R.id.home_log_out).setOnClickListener { showLogOutDialog() }
        // Runs before EventBus registration, so no guide event is handled until the first tab has
        // been shown.
        selectTab(pendingTab)
        EventBus.getDefault().register(this)
    }

    /** When the home guide is over (or was done before), the task guide follows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(e: HomeGuideEvent) {
        if (e.position == GuideMainUtils.getPosition(GuideMainUtils.GuideType.HOME_GUIDE) && e.status == HomeGuideEvent.Status.END) {
            // Only HOME_GUIDE (position 0) with END is handled; TASK_GUIDE events, at position 1,
            // pass through untouched.
            stepView.scrollToGuidePosition(0, false)
        }
    }

    private fun tab(id: Int, title: String, content: androidx.fragment.app.Fragment?) =
        TabData(id, id).apply {
            this.title = title
            // After a recreate the fragment manager has restored the tab's fragment: that one is kept
            this.content = content?.let { supportFragmentManager.findFragmentByTag("tab$id") ?: it }
        }

    fun selectTab(index: Int) {
        // Reselecting the current tab does nothing, so its fragment keeps its state and
        // onPageShown is not called again.
        if (index == currentTab) return
        currentTab = index
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            (tabBar.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.walk_tab_selected else R.color.walk_tab_normal)
            )
            // The home tab has no fragment; only its label colour is updated.
            val fragment = tab.content ?: return@forEachIndexed
            // Only the shown tab is resumed, so a tab reloads in onResume each time it is opened
            if (i == index) {
                if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.home_fragment_container, fragment, "tab${tab.id}")
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else if (fragment.isAdded) {
                // Hidden tabs are capped at STARTED, so they pause but stay added and keep their
                // views.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // Applied synchronously, so isAdded is current for the next call and the fragments are in
        // place before the containers change visibility.
        transaction.commitNow()
        // Example: index 1 (WiFi) shows the fragment container and hides the step container, while
        // index 0 does the reverse and calls onPageShown.
        val onHome = tabs[index].content == null
        findViewById<View>(R.id.home_step_container).visibility = if (onHome) View.VISIBLE else View.GONE
        findViewById<View>(R.id.home_fragment_container).visibility = if (onHome) View.GONE else View.VISIBLE
        if (onHome) stepView.onPageShown()
    }

    private fun showLogOutDialog() {
        // Confirming the tips dialog opens the success dialog, and only that dialog's callback
        // signs the user out.
        LogOutTipsDialog(this, object : NoArgFunction<Unit> {
            override fun invoke() {
                LogOutSuccessDialog(this@HomeActivity, object : NoArgFunction<Unit> {
                    override fun invoke() = LoginUtils.signOut()
                }).show()
            }
        }).show()
    }

    override fun onStart() {
        super.onStart()
        stepView.onStart()
    }

    override fun onResume() {
        super.onResume()
        stepView.onShow()
    }

    override fun onStop() {
        super.onStop()
        stepView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        stepView.onLowMemory()
    }

    override fun onDestroy() {
        // Unregistered first, so no guide event can reach a step view that is being torn down.
        EventBus.getDefault().unregister(this)
        stepView.onDestroyView()
        stepView.onDetach()
        // Presenter callbacks that arrive later, such as a page load still in flight, then find no
        // view and are dropped.
        presenter.view = null
        super.onDestroy()
    }

    override fun onFeedback() {
        // kf_url is null when no user info is loaded, and openPage still starts the page, with a
        // null Url extra.
        openPage(stepView.getUserInfo()?.data?.kf_url, "意见反馈")
    }

    override fun onThousandsYuanClick() {
        selectTab(TAB_ANSWER)
    }

    override fun onListReady() {
    }

    override fun onGold(gold: String) {
        // GoldUpdateEvent carries no value, so this stored string is the only place the amount is
        // kept.
        FeatureFlags.putString("KEY_USER_GOLD", gold)
        EventBus.getDefault().post(GoldUpdateEvent())
    }

    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
    }

    override fun onPageEntered() {
    }

    override fun onTaskClicked(bean: MainHeaderTaskBean?) {
        if (bean != null) openPage(bean.url, bean.title)
    }

    override fun onWithdrawClicked() {
        BaseReplaceFragmentActivity.start(UserWalletFragment(), this)
    }

    override fun showGoldDialog(gold: Int, isSign: Boolean) {
        // isSign picks the title, and the amount is shown as a plus sign followed by N金币; for
        // example, gold 50 gives +50金币.
        AlertDialog.Builder(this)
            .setTitle(if (isSign) "签到奖励" else "恭喜获得")
            .setMessage("+${gold}金币")
            .setPositiveButton("好的", null)
            .show()
    }

    private fun openPage(url: String?, title: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        // Every page opened from here gets the same four extras; only Url and Title vary.
        intent.putExtra("Url", url)
        intent.putExtra("Task", "H5")
        intent.putExtra("Title", title)
        intent.putExtra("isShowClose", true)
        startActivity(intent)
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_WIFI = 1
        const val TAB_FLOW = 2
        const val TAB_FLOW_SETTING = 3
        const val TAB_ANSWER = 4

        /** The tab a newly created HomeActivity opens on. */
        var pendingTab = TAB_HOME
    }
}
