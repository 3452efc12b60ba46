package audio

import android.media.AudioDeviceInfo

/** Lists the audio output devices a call can route to (AudioDeviceFinder). */
interface AudioDeviceProvider {
    fun getAudioOutputDevices(): List<AudioDeviceInfo>
}
