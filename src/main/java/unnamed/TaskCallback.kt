/*
 * Listener receiving either a text message or a selected HomeTask list entry.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeTask

interface TaskCallback {
    fun onMessage(msg: String)

    fun onTaskSelected(task: HomeTask.DataBean.ListBean)
}
