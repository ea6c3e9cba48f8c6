/*
 * Builds one static AudioTrack on first play and reuses it: a one-second 440 Hz tone that fades
 * out, looped forever. play checks the music flag (default on) on every call. It starts the track
 * only if the track initialised and is not already playing. pause stops playback where it is, so
 * the next play resumes the loop.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.sin

/**
 * The challenge's background music: a soft tone loop. play() does nothing while the music switch
 * (KEY_OPEN_ANSWER_MUSIC) is off.
 */
object MusicPlayer {
    private const val RATE = 8000
    private var track: AudioTrack? = null

    fun play() {
        if (!FeatureFlags.readFlag("KEY_OPEN_ANSWER_MUSIC", true)) return
        val t = track ?: createTrack().also { track = it }
        // Checking the play state keeps a repeated play call from restarting the sound.
        if (t.state == AudioTrack.STATE_INITIALIZED && t.playState != AudioTrack.PLAYSTATE_PLAYING) t.play()
    }

    fun pause() {
        track?.takeIf { it.playState == AudioTrack.PLAYSTATE_PLAYING }?.pause()
    }

    private fun createTrack(): AudioTrack {
        // One second at 8000 samples/s: sample i is sin(2π·440·i/8000) × 2000 faded linearly, so
        // it starts at full scale and nears silence at the end.
        val samples = ShortArray(RATE) { i -> (sin(2 * PI * 440 * i / RATE) * 2000 * (1 - i.toDouble() / RATE)).toInt().toShort() }
        // Static mode with a buffer of 8000 samples × 2 bytes = 16,000 bytes holds the whole tone
        // at once.
        val t = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .setAudioFormat(
                AudioFormat.Builder().setSampleRate(RATE).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
            )
            .setBufferSizeInBytes(samples.size * 2)
            .setTransferMode(AudioTrack.MODE_STATIC)
            .build()
        t.write(samples, 0, samples.size)
        // A loop count of −1 repeats the whole buffer until paused.
        t.setLoopPoints(0, samples.size, -1)
        return t
    }
}
