/*
 * Lays out the hooks of a drag-and-swipe helper for a RecyclerView. These cover attaching to the
 * list, binding a drag handle to a holder and checking whether gestures are enabled. They also
 * cover per-gesture events: a selection change, a move from a source holder to a target, swipe
 * start and completion, drag end, drawing with dX/dY offsets, and clearing a view. Subclasses can
 * replace only the open members.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 所有方法均无实现，调用时抛出空指针异常
 */
open class DragSwipeCallback {

    open fun clearView(viewHolder: ViewHolder) {
        throw NullPointerException()
    }

    /**
     * bindDragHolder, attachToRecyclerView, isItemViewSwipeEnabled and isItemDragEnabled are
     * final, so a subclass cannot override them.
     */
    fun bindDragHolder(helper: BaseViewHolder) {
        throw NullPointerException()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        throw NullPointerException()
    }

    open fun isItemTouchEnabled(): Boolean = throw NullPointerException()
    fun isItemViewSwipeEnabled(): Boolean = throw NullPointerException()
    fun isItemDragEnabled(): Boolean = throw NullPointerException()

    open fun onSwipeStarted(holder: ViewHolder) {
        throw NullPointerException()
    }

    open fun onDragEnded(holder: ViewHolder) {
        throw NullPointerException()
    }

    open fun onSwiped(holder: ViewHolder) {
        throw NullPointerException()
    }

    open fun onMove(source: ViewHolder, target: ViewHolder) {
        throw NullPointerException()
    }

    open fun onSelectedChanged(holder: ViewHolder?) {
        throw NullPointerException()
    }

    open fun onChildDraw(
        c: Canvas,
        holder: ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean,
    ) {
        throw NullPointerException()
    }
}
