/*
 * Rebuilds the call's list of audio outputs with the currently routed one marked. It then writes
 * the sheet's device type and calls d on the T1_2 object, in that order, as two separate state
 * updates.
 */
package app.audio

import android.media.AudioDeviceInfo
import android.os.Build
import call.model.AudioOutputDevice
import app.logging.AppLogger
import app.videocall.VideoCallViewModel
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Refreshes the list of output devices, switches the sheet to it and shows the sheet.
class AudioDeviceLoader(
    val audioRouter: VideoCallViewModel,
    val viewModel: T1_2,
) {
    suspend fun loadDevices(scope: CoroutineScope) {
        val type = AudioDeviceType.AUDIO_OUTPUT_DEVICES
        val uiState = audioRouter._uiState
        uiState.update { state ->
            val finder = audioRouter.audioDeviceGateway
            val devices = ArrayList<AudioOutputDevice>()
            for (info in finder.getAudioOutputDevices()) {
                // The routed device is found per build. Before SDK 31 the speakerphone flag picks
                // a type (on means built-in speaker, off means earpiece) and the first device of
                // that type is used. From SDK 31 the communication device is used.
                val selectedDevice = if (Build.VERSION.SDK_INT < 31) {
                    val selectedType = if (finder.audioManager.isSpeakerphoneOn) {
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                    } else {
                        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                    }
                    val device = finder.devices.firstOrNull { it.type == selectedType }
                    if (device != null) {
                        AppLogger.d("getSelectedAudioOutputDevice " + finder.audioManager.isSpeakerphoneOn + ","
                                + device.type + " " + device.id)
                    }
                    device
                } else {
                    finder.audioManager.communicationDevice
                }
                // Devices are matched by id. With speakerphone on and outputs earpiece id 3 and
                // speaker id 5, only id 5 is marked. A null routed device marks none.
                val isSelected = selectedDevice != null && info.id == selectedDevice.id
                AppLogger.d("device ${info.id} ${info.type} $isSelected ")
                // A device that the mapper throws on is left out of the list instead of failing
                // the whole update.
                val device = runCatching {
                    audioRouter.deviceMapper.toAudioOutputDevice(info, isSelected)
                }.getOrNull()
                if (device != null) {
                    devices.add(device)
                }
            }
            state.copy(audioOutputDevices = devices)
        }
        uiState.update { it.copy(audioDeviceType = type) }
        viewModel.d()
    }
}
