/*
 * Builds an AudioFocusRequest for full media focus that accepts delayed gain, exposed as a
 * no-argument function through the shared FACTORY instance.
 */
package nz.co.dravonia.app.infrastructure.utils

import android.os.Build
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusRequestFactory : () -> Any? {
    /**
     * Below API 26 invoking throws IllegalArgumentException instead of returning null, so callers
     * must check the SDK level first.
     */
    override fun invoke(): Any? = if (Build.VERSION.SDK_INT >= 26)
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        ).setAcceptsDelayedFocusGain(true).build()
    else
        throw IllegalArgumentException("AudioFocusRequest is not supported in ${Build.VERSION.SDK_INT}")

    companion object {
        val FACTORY = AudioFocusRequestFactory()
    }
}
