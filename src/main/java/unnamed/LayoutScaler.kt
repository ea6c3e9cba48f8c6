/*
 * Converts design-sized numbers into pixels for data-binding layouts. Two helpers turn screen size
 * into a scale factor rounded to two decimals, and the binding adapter multiplies its attribute
 * values by those factors before writing them into the view's layout params.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.BindingAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.App
import com.garrilix.common.utils.DisplayUtils
import java.util.Locale

/**
 * 按360*800的设计图比例缩放View的宽高
 */
object LayoutScaler {
    /**
     * Rounds the screen width divided by 360 to two decimals: 1080 px gives "3.00", which becomes
     * 3.0. Locale.US keeps a dot as the separator so toFloat can parse the string.
     */
    @JvmStatic
    fun getWidthScale(context: Context) =
        "%.2f".format(Locale.US, DisplayUtils.getScreenWidth(App.instance) * 1.0f / 360L).toFloat()

    /**
     * The status-bar height is subtracted before dividing by 800. The context must be an
     * Activity, or the cast throws.
     */
    @JvmStatic
    fun getHeightScale(context: Context) =
        "%.2f".format(Locale.US, (DisplayUtils.getScreenHeight(App.instance) - ImmersionBar.getStatusBarHeight(context as Activity)) * 1.0f / 800L)
            .toFloat()

    /**
     * Attributes left out arrive as 0 and are skipped by the > 0 checks. w_height is scaled by the
     * width factor: 100 on a 1080 px wide screen gives 300 px.
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["w_width", "w_height", "h_height"])
    fun setSizeByScale(view: View, width: Int, height: Int, hHeight: Int) {
        val layoutParams = view.layoutParams
        val widthScale: Float = getWidthScale(view.context)
        if (width > 0) layoutParams.width = (width * widthScale).toInt()
        if (height > 0) layoutParams.height = (height * widthScale).toInt()
        // This runs after w_height, so h_height wins when both are set.
        if (hHeight > 0) layoutParams.height = (hHeight * getHeightScale(view.context)).toInt()
        view.layoutParams = layoutParams
    }
}
