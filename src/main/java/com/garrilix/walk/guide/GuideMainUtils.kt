/*
 * Shows the one-time task guide over a given view and reports it on EventBus: START with the
 * TASK_GUIDE position when it appears, and END when it is dismissed. The showing flag is
 * process-wide state held in this object. It blocks a second guide while one is up. It is cleared
 * on dismissal or when the hosting activity is destroyed. getPosition turns a GuideType into its
 * ordinal, so HOME_GUIDE is 0 and TASK_GUIDE is 1, and that number is what each HomeGuideEvent
 * carries.
 */
package com.garrilix.walk.guide

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.garrilix.common.bean.walk.HomeGuideEvent
import org.greenrobot.eventbus.EventBus
import unnamed.FeatureFlags

/** The task guide over a home task row; it is shown once, and HomeGuideEvent tells when it starts and ends. */
object GuideMainUtils {
    /**
     * Written true on dismissal; this object itself never reads it.
     */
    const val KEY_TASK_GUIDE_DONE = "KEY_WALK_MAIN_GUIDE_IDIOM_7"
    private var showing = false

    enum class GuideType { HOME_GUIDE, TASK_GUIDE, MONEY_FORCE_WITHDRAW_GUIDE }

    /**
     * Depends on declaration order: reordering GuideType changes the positions that are posted and
     * compared in HomeGuideEvent.
     */
    fun getPosition(type: GuideType): Int = type.ordinal

    fun isGuideShowing(): Boolean = showing

    fun showGuide(target: ViewGroup, activity: FragmentActivity, step: Int, needNum: Int) {
        // A finishing activity cannot host the guide, so the call returns without posting any
        // event.
        if (showing || activity.isFinishing) return
        val position = getPosition(GuideType.TASK_GUIDE)
        GuideBuilder()
            .setTargetView(target)
            .setAlpha(150)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    showing = true
                    // Gone with its activity, not dismissed: a later activity shows it again.
                    activity.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) showing = false })
                    EventBus.getDefault().post(HomeGuideEvent(position, HomeGuideEvent.Status.START))
                }

                override fun onDismiss() {
                    showing = false
                    FeatureFlags.writeFlag(KEY_TASK_GUIDE_DONE, true)
                    EventBus.getDefault().post(HomeGuideEvent(position, HomeGuideEvent.Status.END))
                }
            })
            .addComponent(TextComponent("完成${needNum}个任务就能领奖励，点这里开始吧"))
            .createGuide()
            .show(activity)
    }

    /** A line of guide text below the highlighted view. */
    class TextComponent(private val text: String) : Component {
        override fun getView(inflater: LayoutInflater): View =
            TextView(inflater.context).apply {
                text = this@TextComponent.text
                setTextColor(Color.WHITE)
                textSize = 16f
            }

        override fun getFitPosition(): Int = Component.FIT_CENTER

        override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

        override fun getXOffset(): Int = 0

        /**
         * Places the text 10 below the bottom edge of the highlighted view, centred.
         */
        override fun getYOffset(): Int = 10
    }
}
