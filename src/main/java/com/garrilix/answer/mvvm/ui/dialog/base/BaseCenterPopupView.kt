package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView

/** The answer module's centred popups, shown over the given activity. */
abstract class BaseCenterPopupView(activity: Activity) : CenterPopupView(activity)
