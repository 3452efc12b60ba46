package nz.co.dravonia.app.infrastructure.utils

import android.os.Build
import androidx.compose.ui.platform.Y_2

class AudioFocusRequestFactory : () -> Any? {
    /**
     * AudioFocusRequest exists only from API 26; older versions throw rather than returning null.
     */
    override fun invoke(): Any? = if (Build.VERSION.SDK_INT >= 26)
        Y_2.h().build()
    else
        throw IllegalArgumentException("AudioFocusRequest is not supported in ${Build.VERSION.SDK_INT}")

    companion object {
        val FACTORY = AudioFocusRequestFactory()
    }
}
