package com.garrilix.ad.msdk.presenter

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/** Feed-ad stand-in: shows no ad, so the container stays empty. */
class AdLoader private constructor() {

    fun setConfig(isDialog: Boolean, moduleType: String, did: String) {}

    fun show(activity: FragmentActivity?, container: FrameLayout?) {
        container?.removeAllViews()
    }

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity?) = AdLoader()
    }
}
