package app.audio2

import android.media.AudioDeviceInfo

/**
 * Gives the decimal type code; for example, a speaker (2) maps to "2".
 */
internal object AudioDeviceTypeMapper : (AudioDeviceInfo) -> String {
    override fun invoke(deviceInfo: AudioDeviceInfo): String {
        // String representation of the device's integer type.
        return deviceInfo.type.toString()
    }
}
