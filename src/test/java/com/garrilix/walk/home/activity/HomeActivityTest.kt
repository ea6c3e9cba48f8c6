/*
 * Starts HomeActivity in Robolectric's native graphics mode and lets it run for three seconds. It
 * then draws the decor view into a bitmap saved as target/home.png, prints the visible texts and
 * checks that the tab labels are shown.
 */
package com.garrilix.walk.home.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import com.garrilix.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The program's start: HomeActivity opens on the step-walk home with its tabs (the README's start command runs this). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest : AppTest() {

    @Test
    fun startsOnTheHomeListWithItsTabs() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = activity.window.decorView
        // A condition that is never true makes this idle for the full 3000 ms.
        idleUntil(3000) { false }
        val texts = visibleTexts(root)

        // coerceAtLeast(1) keeps createBitmap from throwing on a zero size if the decor is not
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home screen (target/home.png) shows: " + texts.joinToString(" | "))

        assertTrue(texts.containsAll(listOf("首页", "WiFi", "流量", "流量设置", "挑战")))
    }
}
