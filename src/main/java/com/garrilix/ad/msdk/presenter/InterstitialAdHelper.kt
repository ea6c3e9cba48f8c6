package com.garrilix.ad.msdk.presenter

import androidx.fragment.app.FragmentActivity
import unnamed.AdInteractionListener

/** Interstitial-ad stand-in: shows no ad and reports the ad as failed to the listener. */
class InterstitialAdHelper private constructor() {
    private var listener: AdInteractionListener? = null

    fun setAdListener(listener: AdInteractionListener) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity, adPositionId: Int) {
        listener?.onAdFailed()
    }

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity) = InterstitialAdHelper()
    }
}
