/*
 * Lists the device's audio output devices whose type code belongs to a lazily built allowed set,
 * and picks the platform query by API level. The AudioManager is fetched from the context on first
 * use. Each call to getAudioOutputDevices returns a new filtered list and also stores it in
 * availableDevices, so that field holds the most recent result and starts as an empty list.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import audio.AudioDeviceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class AudioDeviceFinder implements AudioDeviceProvider {

    /**
     * Set of AudioDeviceInfo type codes accepted as outputs, built once on first access and shared
     * by every instance.
     */
    public static final Lazy ALLOWED_DEVICE_TYPES = LazyKt.lazy(DeviceTypeSetProvider.INSTANCE);

    public final Context context;

    public final Lazy audioManager;

    /**
     * Result of the latest getAudioOutputDevices call; empty until that method has run.
     */
    public List availableDevices;

    public AudioDeviceFinder(Context context) {
        this.context = context;
        audioManager = LazyKt.lazy(() -> (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE));
        availableDevices = CollectionsKt.emptyList();
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) this.audioManager.getValue();
    }

    @Override
    public final ArrayList<AudioDeviceInfo> getAudioOutputDevices() {
        Timber.Forest.d("getAudioOutputDevicesCompat...");
        Lazy deviceTypes = AudioDeviceFinder.ALLOWED_DEVICE_TYPES;
        ArrayList<AudioDeviceInfo> outputs;
        // From API 31 the communication-device list is filtered; older levels filter the full
        // output-device list instead.
        if (Build.VERSION.SDK_INT >= 31) {
            List<AudioDeviceInfo> availableCommunicationDevices = getAudioManager().getAvailableCommunicationDevices();
            outputs = new ArrayList<>();
            for (AudioDeviceInfo info : availableCommunicationDevices) {
                if (((Set) deviceTypes.getValue()).contains(info.getType())) {
                    outputs.add(info);
                }
            }
        } else {
            // 2 is AudioManager.GET_DEVICES_OUTPUTS, so input devices are excluded before the type
            // filter runs.
            AudioDeviceInfo[] devices = getAudioManager().getDevices(2);
            Iterable iterable = ArraysKt.asIterable(devices);
            outputs = new ArrayList<>();
            for (Object device : iterable) {
                AudioDeviceInfo info = (AudioDeviceInfo) device;
                if (((Set) deviceTypes.getValue()).contains(info.getType())) {
                    outputs.add(info);
                }
            }
        }
        // Logs each kept device mapped through AudioDeviceTypeMapper, joined with ", " and with no
        // item limit (-1).
        Timber.Forest.d("availableDevices ".concat(CollectionsKt.joinToString(outputs, ", ", "", "", -1, "...", AudioDeviceTypeMapper.INSTANCE)));
        this.availableDevices = outputs;
        return outputs;
    }
}
