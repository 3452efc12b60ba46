package call.model;

import nz.co.dravonia.app.R;

/**
 * The kind of an audio output device a call can route to, with the icon and name the audio device
 * list shows for it.
 */
public enum AudioOutputDeviceType {
    Phone(R.drawable.ic_audio_device_phone, R.string.audio_device_phone),
    Speaker(R.drawable.ic_audio_device_speaker, R.string.audio_device_speaker),
    BluetoothDevice(R.drawable.ic_audio_device_bluetooth, R.string.audio_device_bluetooth),
    WiredDevice(R.drawable.ic_audio_device_wired, R.string.audio_device_wired);

    public final int iconRes;
    public final int nameRes;

    AudioOutputDeviceType(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

}
