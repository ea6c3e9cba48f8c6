/*
 * Pushes a view's content below the status bar by padding its top and resizing fixed-height
 * spacers.
 */
package unnamed

import android.view.View

object StatusBarHelper {
    /**
     * Makes room for the status bar: the view gets the height as top padding, and a view with a
     * fixed height (a spacer) takes that height.
     */
    fun setStatusBarHeight(view: View?, height: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
        val lp = view.layoutParams ?: return
        // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are; an explicit height, 0
        // included, is replaced.
        if (lp.height >= 0) {
            lp.height = height
            view.layoutParams = lp
        }
    }
}
