package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DisplayUtils
import com.gyf.immersionbar.ImmersionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import unnamed.compareValues as cmp

/** The unnamed package's helpers as their comments describe them. */
@RunWith(RobolectricTestRunner::class)
class UnnamedHelpersTest {

    @Test
    fun intRangeEmptinessAndEquality() {
        assertTrue(IntRange.EMPTY.isEmpty())
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(IntRange(1, 3), IntRange(1, 3))
        assertNotEquals(IntRange(1, 3), IntRange(1, 4))
        assertEquals(-1, IntRange(9, 0).hashCode())
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        assertEquals("1..3", IntRange(1, 3).toString())
    }

    @Test
    fun iteratorsAndCompareValues() {
        assertEquals("aceg", CharRangeIterator('a', 'g', 2).asSequence().joinToString(""))
        assertEquals(listOf(5, 3, 1), IntProgressionIterator(5, 1, -2).asSequence().toList())
        assertFalse(IntProgressionIterator(1, 0, 1).hasNext())
        assertEquals(0, cmp<String>(null, null))
        assertEquals(-1, cmp(null, "a"))
        assertTrue(cmp("b", "a") > 0)
    }

    @Test
    fun layoutScalerScalesByTheDesignSize() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = View(activity).apply { layoutParams = ViewGroup.LayoutParams(1, 1) }
        FrameLayout(activity).addView(view)
        LayoutScaler.setSizeByScale(view, 100, 0, 200)
        val w = String.format(Locale.US, "%.2f", DisplayUtils.getScreenWidth(activity) / 360f).toFloat()
        val h = String.format(Locale.US, "%.2f", (DisplayUtils.getScreenHeight(activity) - ImmersionBar.getStatusBarHeight(activity)) / 800f).toFloat()
        assertEquals((100 * w).toInt(), view.layoutParams.width)
        assertEquals((200 * h).toInt(), view.layoutParams.height)
        // Without h_height no Activity is needed: the application context works.
        val plain = View(activity.applicationContext).apply { layoutParams = ViewGroup.LayoutParams(1, 1) }
        LayoutScaler.setSizeByScale(plain, 0, 50, 0)
        assertEquals((50 * w).toInt(), plain.layoutParams.height)
    }

    @Test
    fun itemTouchCallbackJoinsBrvahDragAndSwipe() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a", "b")) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        val callback = object : DragCallbackFactory {
            override fun createCallback(adapter: BaseQuickAdapter<*, *>) = ItemTouchCallback(adapter)
        }.createCallback(adapter)
        assertTrue(callback is ItemTouchHelper.Callback)
        assertFalse(callback.isLongPressDragEnabled)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ItemTouchHelper(callback).attachToRecyclerView(RecyclerView(activity))
    }

    @Test
    fun clickGuardLetsOneTapThroughPerInterval() {
        ClickUtils.initGuard()
        assertTrue(ClickUtils.isClickAllowed())
        assertFalse(ClickUtils.isClickAllowed())
        ClickUtils.initGuard()
        assertTrue(ClickUtils.isClickAllowed())
    }
}
