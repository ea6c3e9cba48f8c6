// Stand-in for speedlib's com.tools.speedlib.SpeedTester: measures against the app's server (the base-URL
// setting): the delay as timed TCP connects, then download (GET speedtest/download) and upload
// (POST speedtest/upload) for the set time each with the set number of threads, in bytes per second.
// Callbacks run on the main thread through handler; the listeners are read from the Builder when called.
package com.tools.speedlib

import android.os.Handler
import android.os.Looper
import com.garrilix.common.network.HttpClient
import unnamed.FeatureFlags
import unnamed.SpeedCallback
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

class SpeedTester private constructor(private val builder: Builder) {
    val handler: Handler? = Handler(Looper.getMainLooper())

    @Volatile
    private var stopped = false
    private var worker: Thread? = null

    class Builder {
        internal var pingListener: ((String) -> Unit)? = null
        internal var speedListener: SpeedCallback? = null
        internal var threadCount = 1
        internal var timeout = 2000L

        /** Gets the measured delay in ms ("" when the server can't be reached). */
        fun setOnPingListener(listener: ((String) -> Unit)?) = apply { pingListener = listener }

        fun setSpeedListener(listener: SpeedCallback?) = apply { speedListener = listener }

        fun setThreadCount(count: Int) = apply { threadCount = count }

        /** How long the download and the upload each run, in ms. */
        fun setTimeout(millis: Long) = apply { timeout = millis }

        fun build() = SpeedTester(this)
    }

    fun start() {
        if (worker != null) return
        val base = FeatureFlags.getString(HttpClient.KEY_BASE_URL, HttpClient.DEFAULT_BASE_URL).trimEnd('/') + "/"
        worker = thread(name = "SpeedTester") {
            val ping = ping(URL(base))
            post { builder.pingListener?.invoke(ping) }
            val download = measure(URL(base + "speedtest/download"), false)
            val upload = measure(URL(base + "speedtest/upload"), true)
            post { builder.speedListener?.onFinish(download, upload) }
        }
    }

    fun stop() {
        stopped = true
    }

    private fun post(action: () -> Unit) {
        if (!stopped) handler?.post { if (!stopped) action() }
    }

    private fun ping(url: URL): String {
        val port = if (url.port > 0) url.port else url.defaultPort
        return try {
            var nanos = 0L
            repeat(3) {
                val begin = System.nanoTime()
                Socket().use { it.connect(InetSocketAddress(url.host, port), 2000) }
                nanos += System.nanoTime() - begin
            }
            String.format(Locale.US, "%.1f", nanos / 3 / 1e6)
        } catch (e: Exception) {
            ""
        }
    }

    /** Transfers with threadCount threads until the timeout and returns bytes per second. */
    private fun measure(url: URL, upload: Boolean): Long {
        val total = AtomicLong()
        val begin = System.nanoTime()
        val end = begin + builder.timeout * 1_000_000
        val workers = List(builder.threadCount.coerceAtLeast(1)) {
            thread {
                try {
                    while (!stopped && System.nanoTime() < end) {
                        if (upload) upload(url, end, total) else download(url, end, total)
                    }
                } catch (e: Exception) {
                    // the server can't be reached: this thread stops counting
                }
            }
        }
        while (workers.any { it.isAlive }) {
            Thread.sleep(200)
            val bytes = total.get()
            val speed = bytesPerSecond(bytes, begin)
            post { builder.speedListener?.onProgress(bytes, speed) }
        }
        return bytesPerSecond(total.get(), begin)
    }

    private fun bytesPerSecond(bytes: Long, begin: Long): Long {
        val nanos = (System.nanoTime() - begin).coerceAtLeast(1)
        return (bytes * 1_000_000_000.0 / nanos).toLong()
    }

    private fun download(url: URL, end: Long, total: AtomicLong) {
        val conn = open(url)
        try {
            conn.inputStream.use { input ->
                val buffer = ByteArray(16 * 1024)
                while (!stopped && System.nanoTime() < end) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    total.addAndGet(n.toLong())
                }
            }
        } finally {
            conn.disconnect()
        }
    }

    private fun upload(url: URL, end: Long, total: AtomicLong) {
        val conn = open(url)
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setChunkedStreamingMode(CHUNK)
            conn.setRequestProperty("Content-Type", "application/octet-stream")
            val buffer = ByteArray(CHUNK).also { Random().nextBytes(it) }
            conn.outputStream.use { output ->
                while (!stopped && System.nanoTime() < end) {
                    output.write(buffer)
                    total.addAndGet(buffer.size.toLong())
                }
            }
            conn.responseCode
        } finally {
            conn.disconnect()
        }
    }

    private fun open(url: URL) = (url.openConnection() as HttpURLConnection).apply {
        connectTimeout = 2000
        readTimeout = 2000
    }

    private companion object {
        const val CHUNK = 64 * 1024
    }
}
