package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

/** BRVAH's drag-and-swipe callback for [adapter], through a draggable module of its own. */
class ItemTouchCallback(adapter: BaseQuickAdapter<*, *>) : DragAndSwipeCallback(BaseDraggableModule(adapter))
