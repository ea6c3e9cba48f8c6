/*
 * Insets each list item: the gap goes on top of every item after the first, so n items get n−1
 * gaps plus the optional edges.
 */
package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: [spacing] px between items, [edgeSpacing] px on the left and right, and
 * with [includeEdge] also [spacing] above the first and below the last item.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position; its offsets are left as passed in.
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.left = edgeSpacing
        outRect.right = edgeSpacing
        outRect.top = if (position == 0) (if (includeEdge) spacing else 0) else spacing
        // For example, 3 items with spacing 8 and includeEdge give bottoms of 0, 0 and 8.
        outRect.bottom = if (position == last && includeEdge) spacing else 0
    }
}
