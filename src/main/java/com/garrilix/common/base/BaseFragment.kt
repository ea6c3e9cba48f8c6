/*
 * Fragment base that calls onVisible once each time the page shows, whether by resuming or by
 * being un-hidden, and offers view checks for callbacks that arrive later.
 */
package com.garrilix.common.base

import androidx.fragment.app.Fragment

/** Base page: visibility callbacks (status bar set up on each show) and the page-gone check. */
open class BaseFragment : Fragment() {

    /** Sets up the system bars for this page; called each time the page becomes visible. */
    open fun initImmersionBar() {}

    /** Called each time the page becomes visible (resumed and not hidden). */
    open fun onVisible() {
        initImmersionBar()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes with its activity; this check keeps onVisible from
        // firing for it.
        if (!isHidden) onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onVisible()
    }

    /** True once the page can no longer touch its views: detached, finishing, or view gone. */
    fun isViewDestroyed(): Boolean = !isAdded || activity?.isFinishing != false || view == null

    /**
     * Unlike isViewDestroyed, this ignores a finishing activity.
     */
    fun isViewAttached(): Boolean = isAdded && view != null
}
