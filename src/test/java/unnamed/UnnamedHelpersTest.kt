/*
 * Unit tests for the unnamed package's own IntRange, char and int iterators, compareValues and
 * LayoutScaler. IntRange here resolves to the package's type, because same-package types take
 * priority over Kotlin's default imports, and compareValues is aliased to cmp for the same clash.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.compareValues as cmp

/** The unnamed package's helpers as their comments describe them. */
@RunWith(RobolectricTestRunner::class)
class UnnamedHelpersTest {

    @Test
    fun intRangeEmptinessEqualityAndHash() {
        assertTrue(IntRange.EMPTY.isEmpty())
        assertFalse(IntRange(2, 2).isEmpty())
        // Any range whose first is above its last is empty and equals every other empty range, so
        // IntRange(9, 0) equals IntRange(5, 2). All of them share the hash -1.
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(IntRange(9, 0), IntRange(5, 2))
        assertEquals(-1, IntRange(9, 0).hashCode())
        assertNotEquals(IntRange.EMPTY, IntRange(1, 1))
        assertNotEquals(IntRange(1, 3), IntRange(1, 4))
        assertEquals(IntRange(1, 3).hashCode(), IntRange(1, 3).hashCode())
    }

    @Test
    fun iteratorsFollowTheStepAndStopAtLast() {
        // From 'a' to 'g' by 2 gives a, c, e, g, and from 'g' to 'a' by -3 gives g, d, a; each
        // ends exactly on its last value.
        assertEquals("aceg", CharRangeIterator('a', 'g', 2).asSequence().joinToString(""))
        assertEquals("gda", CharRangeIterator('g', 'a', -3).asSequence().joinToString(""))
        assertEquals(listOf(5, 3, 1), IntProgressionIterator(5, 1, -2).asSequence().toList())
        // Step against the order: empty, and the first next throws.
        val chars = CharRangeIterator('z', 'a', 1)
        assertFalse(chars.hasNext())
        assertThrows(NoSuchElementException::class.java) { chars.nextChar() }
        val ints = IntProgressionIterator(5, 1, 1)
        assertFalse(ints.hasNext())
        assertThrows(NoSuchElementException::class.java) { ints.nextInt() }
        // A one-element range yields its value once, and the second next throws.
        val one = IntProgressionIterator(4, 4, 1)
        assertEquals(4, one.nextInt())
        assertThrows(NoSuchElementException::class.java) { one.nextInt() }
    }

    @Test
    fun compareValuesSortsNullFirst() {
        // The first call needs its type argument because two nulls give nothing to infer. Null
        // sorts before any value, and two nulls are equal.
        assertEquals(0, cmp<String>(null, null))
        assertEquals(-1, cmp(null, "a"))
        assertEquals(1, cmp("a", null))
        assertTrue(cmp("b", "a") > 0)
    }

    /** 1000 x 2000 px: width scale 2.78 (rounded), height scale (2000 - status bar) / 800. */
    @Test
    @Config(qualifiers = "w1000dp-h2000dp-mdpi")
    fun layoutScalerScalesByTheDesignSize() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = View(activity).apply { layoutParams = ViewGroup.LayoutParams(7, 7) }
        // A zero argument leaves that side as it was, so the height stays 7 while the width
        // becomes 100 x 2.78 = 278.
        LayoutScaler.setSizeByScale(view, 100, 0, 0)
        assertEquals(278, view.layoutParams.width)
        assertEquals(7, view.layoutParams.height)
        // A height with a zero third argument scales by the width factor as well.
        LayoutScaler.setSizeByScale(view, 0, 100, 0)
        assertEquals(278, view.layoutParams.height)
        // A non-zero third argument switches to the height factor. 247 fits a 24 px status bar:
        // 100 x (2000 - 24) / 800 = 247.
        LayoutScaler.setSizeByScale(view, 0, 100, 100)
        assertEquals(247, view.layoutParams.height)
    }
}
