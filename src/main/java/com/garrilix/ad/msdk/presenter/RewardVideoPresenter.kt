package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.EventPosition
import com.garrilix.common.event.UserWalletWithdrawEvent
import org.greenrobot.eventbus.EventBus

/**
 * Reward-video ad stand-in: shows no ad. show() reports the video as watched by posting the
 * UserWalletWithdrawEvent for the position set with setAdInfo.
 */
class RewardVideoPresenter private constructor() {
    private var position: EventPosition? = null

    fun setAdInfo(position: EventPosition, moduleType: String, did: String) {
        this.position = position
    }

    fun setListener(listener: Any?) {}

    fun show(adId: Int, activity: Activity?) {
        val event = UserWalletWithdrawEvent(position)
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(event) }
    }

    companion object {
        private val INSTANCE = RewardVideoPresenter()

        @JvmStatic
        fun getInstance(activity: Activity?) = INSTANCE
    }
}
