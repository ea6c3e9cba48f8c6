/*
 * Shows the home guide over the first row of R.id.recycler_view. It then posts HomeGuideEvent END
 * with the HOME_GUIDE position, which HomeActivity waits for to move on. END is posted on every
 * path: no list, no header row, the flag already set, or a finishing activity, as well as after
 * the guide is dismissed. The done flag is written only in onDismiss, so a guide that never
 * reaches it is offered again the next time.
 */
package com.garrilix.walk.guide

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.GuideBuilder
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.FeatureFlags

/** The home guide over the header row: shown once; its end (or its being done already) is posted as HomeGuideEvent END. */
class GuideHomeHelper private constructor(private val activity: Activity) {

    fun show() {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // With no list there is nothing to point at, but END is still posted so anything waiting
        // on it moves on.
        if (list == null) {
            onDone()
            return
        }
        // After the next layout, so the rows have their views (the task guide that follows needs them too).
        list.post {
            val header = list.getChildAt(0)
            if (!isNeedShowHomeGuide() || header == null || activity.isFinishing) onDone() else showOver(header)
        }
    }

    private fun showOver(header: View) {
        GuideBuilder()
            .setTargetView(header)
            .setAlpha(150)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}

                override fun onDismiss() {
                    // Written before END is posted, so whoever handles the event already finds the
                    // guide marked done.
                    FeatureFlags.writeFlag(KEY_HOME_GUIDE_DONE, true)
                    onDone()
                }
            })
            .addComponent(GuideMainUtils.TextComponent("这里是你的金币，做任务赚更多金币"))
            .createGuide()
            .show(activity)
    }

    private fun onDone() {
        EventBus.getDefault().post(
            HomeGuideEvent(GuideMainUtils.getPosition(GuideMainUtils.GuideType.HOME_GUIDE), HomeGuideEvent.Status.END)
        )
    }

    companion object {
        private const val KEY_HOME_GUIDE_DONE = "KEY_WALK_HOME_GUIDE_DONE"

        /**
         * Lets callers write GuideHomeHelper[activity].show(); each call builds a new helper.
         */
        operator fun get(activity: Activity) = GuideHomeHelper(activity)

        fun isNeedShowHomeGuide(): Boolean = !FeatureFlags.readFlag(KEY_HOME_GUIDE_DONE, false)
    }
}
