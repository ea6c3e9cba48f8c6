/*
 * Gives each test a fresh StubServer on a free port with FeatureFlags' base_url pointed at it, a
 * new default EventBus and animations switched off, and stops the server afterwards. The helpers
 * work on Robolectric's main looper. idleUntil polls a condition over wall-clock time so answers
 * from other threads can arrive, and advance moves the looper clock. findText and visibleTexts
 * walk the view tree for shown text.
 */
package com.garrilix.testing

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import unnamed.FeatureFlags

/** Base of the app's tests: the server stand-in on a free port, with the app's base-URL setting pointing at it. */
abstract class AppTest {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        // Activities of earlier tests stay registered on the default bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // Animations off, as on a test device: Robolectric moves the clock a frame on for each frame an animation
        // asks for, so an endless one (the home page's floating icon) would run the clock seconds ahead in one idle.
        ValueAnimator.setDurationScale(0f)
        // Port 0 lets the system pick a free port, which is read back through port().
        server = StubServer.start(0)
        FeatureFlags.putString("base_url", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds (answers arrive on OkHttp's threads), at most [millis]. */
    protected fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Runs everything due now, checks, then sleeps 20 ms for other threads; it returns
            // false after the limit, which callers assert.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Moves the main looper's clock on by [ms], running what falls due (animations, delayed tasks). */
    protected fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The shown TextView under [view] whose text is [text]. */
    protected fun findText(view: View, text: String): View? = when {
        // isShown requires the view and all its ancestors to be visible and attached to a window.
        view is TextView && view.text.toString() == text && view.isShown -> view
        // The search is depth-first, so the first match in child order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts of the shown TextViews under [view], in drawing order. */
    protected fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are left out.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
