/*
 * Receives progress updates during a speed test, then final and average speeds.
 */
package unnamed

/** Progress and result of a SpeedTester run, in bytes per second. */
interface SpeedCallback {
    fun onProgress(progress: Long, speed: Long)

    fun onFinish(speed: Long, averageSpeed: Long)
}
