/*
 * Hides the audio sheet, then looks the chosen device up again by id among the current outputs. If
 * no output has that id, routing is left as it was.
 */
package app.audio

import android.media.AudioDeviceInfo
import android.os.Build
import call.model.AudioOutputDevice
import timber.log.Timber
import app.videocall.VideoCallViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

// Hides the sheet, then routes audio output to the chosen device.
class AudioDeviceSelector(
    val viewModel: ModalBottomSheetState,
    val audioRouter: VideoCallViewModel,
    val selectedDevice: AudioOutputDevice,
) {
    suspend fun selectDevice(scope: CoroutineScope) {
        viewModel.hide()

        val selectedDeviceId = selectedDevice.deviceId
        val finder = audioRouter.audioDeviceGateway
        Timber.d("setSelectedOutputDeviceInfo $selectedDeviceId")
        val info = finder.getAudioOutputDevices().firstOrNull { it.id == selectedDeviceId }
        if (info != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                finder.getAudioManager().setCommunicationDevice(info)
            } else {
                // Before SDK 31 only the speakerphone flag can be set: choosing the built-in
                // speaker turns it on, and any other type, such as an earpiece, turns it off.
                finder.getAudioManager().isSpeakerphoneOn = info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            }
        }
    }
}
