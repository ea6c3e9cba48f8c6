/*
 * Produces an ItemTouchCallback for whichever BaseQuickAdapter the caller passes in.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface DragCallbackFactory {
    fun createCallback(adapter: BaseQuickAdapter<*, *>): ItemTouchCallback
}
