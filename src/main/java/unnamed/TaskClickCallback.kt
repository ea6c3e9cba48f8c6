/*
 * Lets the home list's header row report task taps and content changes.
 */
package unnamed

import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** What the header row tells the home list. */
interface TaskClickCallback {
    fun onTaskClick(bean: MainHeaderTaskBean?)
    fun notifyHeaderChanged()
}
