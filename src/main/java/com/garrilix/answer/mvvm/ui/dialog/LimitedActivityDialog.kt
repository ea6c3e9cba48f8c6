/*
 * Shows a centered popup for a limited-time activity. On creation it binds the click handler,
 * attaches an animation to one image and requests a rolling broadcast list, which fills a
 * ViewFlipper. On each show a second image appears, either at once or 3 seconds later, depending
 * on App.instance.shouldDelayShow(). Every button tap is throttled by ClickUtils and passed to the
 * host's LimitedActivityListener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventCounter
import unnamed.ResultCallback
import unnamed.AnswerRequest

@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    mActivity: Activity,
    private val listener: LimitedActivityListener
) : BaseCenterPopupView(mActivity) {

    private var binding: DialogLimitedTimeActivityBinding? = null

    private var animation: Animation? = null
    /**
     * Wait in milliseconds before delayedImageView appears when App.instance.shouldDelayShow() is
     * true.
     */
    private val showDelayMillis: Long = 3000

    override fun getImplLayoutId() = R.layout.dialog_limited_time_activity

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.also {
            it.click = LimitedActivityClickHandler()
        }

        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        // The loaded animation is assigned to animatedImageView.
        binding?.animatedImageView?.animation = animation

        requestAnswerRollingList()
    }

    override fun onShow() {
        super.onShow()

        if (App.instance.shouldDelayShow()) {
            // The image is shown by a task posted on the root view, so it appears 3000 ms after
            // onShow.
            binding?.root?.postDelayed({
                showDelayedImage()
            }, showDelayMillis)
        } else {
            binding?.delayedImageView?.visible()
        }
    }

    inner class LimitedActivityClickHandler {
        /**
         * Unlike the other two actions, this one leaves the popup open and lets the listener
         * decide what happens next.
         */
        fun onActionClick() {
            if (!ClickUtils.isClickAllowed()) return

            listener.onAction()
        }

        fun onCloseClick() {
            if (!ClickUtils.isClickAllowed()) return
            // Close dismisses before telling the listener, while play tells the listener first and
            // dismisses afterwards.
            dismiss()
            listener.onClose()
        }

        fun onPlayClick() {
            if (!ClickUtils.isClickAllowed()) return
            EventCounter.instance.onEvent(App.instance, "qycg_play_click")
            listener.onPlay()
            dismiss()
        }
    }

    interface LimitedActivityListener {
        fun onAction()

        fun onClose()

        fun onPlay()
    }

    private fun requestAnswerRollingList() {
        // Success and failure both end in updateRollingList; a failure passes null, which hides
        // the flipper.
        AnswerRequest().getAnswerRollingList(
            ResultCallback(
                ::updateRollingList,
                { updateRollingList(null) }
            )
        )
    }

    /**
     * 更新滚动列表
     */
    private fun updateRollingList(rollingInfoBean: AnswerRollingBean.Result?) {
        if (rollingInfoBean == null) {
            binding?.viewFlipper?.gone()
        } else {
            binding?.viewFlipper?.run {
                // Old pages are removed and flipping is stopped before rebuilding, so a repeated
                // update does not stack pages.
                removeAllViews()
                if (isFlipping) stopFlipping()//如果正在滚动，停止滚动
                //没有数据
                val broadcastList = rollingInfoBean.broadcastList
                // An empty list leaves the flipper visible but with no pages and stopped; a null
                // list gives realCount 0, so no pages are added and startFlipping still runs.
                if (broadcastList?.isEmpty() == true) {
                    return
                }
                val layoutInflater = context.layoutInflater ?: return
                val realCount = rollingInfoBean.broadcastList?.size ?: 0
                for (i in 0 until realCount) {
                    // Each broadcast entry becomes one page, so 3 entries make 3 pages that the
                    // flipper cycles through.
                    val layout = LinearLayout(context)
                    layout.orientation = LinearLayout.VERTICAL
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val viewBinding = ItemRollingInfoDialogBinding.inflate(layoutInflater)

                    viewBinding.message = rollingInfoBean.broadcastList?.get(i)
                    layout.addView(viewBinding.root, layoutParams)
                    addView(layout)
                }
                startFlipping()
            }
        }
    }

    private fun showDelayedImage() {
        binding?.let {
            // Called only from the delayed task in onShow.
            it.delayedImageView?.visible()
        }
    }
}
