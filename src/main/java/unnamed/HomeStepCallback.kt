/*
 * Hooks that drive the home list: view creation and teardown, start, page shown, gold and
 * sign-task results, errors and resetting a failed load, plus its root view.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeSignTask

/** The home list as its host and presenter drive it. */
interface HomeStepCallback {
    val rootViews: View?
    fun onStart()
    fun onCreateView(savedInstanceState: Bundle?)
    fun onDestroyView()
    fun onGoldReceived(goldBean: GoldBean, msg: String)
    fun onSignTask(task: HomeSignTask?)
    fun onPageShown()
    fun onError(errMsg: String)
    fun resetLoadFailed()
}
