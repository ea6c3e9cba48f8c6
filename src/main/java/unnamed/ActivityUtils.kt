/*
 * Adjusts an activity's window for edge-to-edge pages. It can give a transparent status bar with
 * content laid out beneath it, dark status icons and a transparent navigation bar. It also reports
 * the status bar height so layouts can pad for it. Each setter does nothing for a null activity.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.garrilix.common.app.App

/** Status-bar and navigation-bar setup for full-screen pages. */
object ActivityUtils {

    /** Lets the page draw under a transparent status bar. */
    fun setTransparentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // The translucent flag would tint the bar and override statusBarColor, so it is cleared
        // before the transparent colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // ORs into the existing flags so earlier ones, such as a light status bar, are kept;
        // LAYOUT_STABLE keeps insets steady as the bars show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status-bar icons for a light page. */
    fun setLightStatusBar(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun makeNavigationBarTransparent(activity: Activity?) {
        activity?.window?.navigationBarColor = Color.TRANSPARENT
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        // A null activity uses the application's resources.
        val res = (activity ?: App.instance).resources
        // Reads the platform's own dimen; getIdentifier returns 0 when it is missing, and the
        // height then falls back to 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
