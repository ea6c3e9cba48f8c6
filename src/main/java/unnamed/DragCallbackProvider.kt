/*
 * Like DragCallbackFactory, but yields a DragSwipeCallback for the given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface DragCallbackProvider {
    fun createCallback(adapter: BaseQuickAdapter<*, *>): DragSwipeCallback
}
