package app.audio2;

import A5.x_2;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import app.wrappers.LambdaDispatcher;

import audio.AudioDeviceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ob.h_2;

import pb.p_2;
import pb.t_2;
import pb.v_2;

/**
 * Lists output devices whose type is in ALLOWED_DEVICE_TYPES and keeps the latest list in
 * availableDevices.
 */
public final class AudioDeviceFinder implements AudioDeviceProvider {

    public static final h_2 ALLOWED_DEVICE_TYPES = x_2.A0(AllowedDeviceTypes.INSTANCE);

    public final Context context;

    public final h_2 audioManager;

    public List availableDevices;

    public AudioDeviceFinder(Context context) {
        this.context = context;
        audioManager = x_2.A0(new LambdaDispatcher(24, this));
        availableDevices = v_2.a;
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) this.audioManager.getValue();
    }

    @Override
    public final ArrayList getAudioOutputDevices() {
        cg.c_2.a.a("getAudioOutputDevicesCompat...");
        h_2 deviceTypes = AudioDeviceFinder.ALLOWED_DEVICE_TYPES;
        ArrayList outputs;
        // getAvailableCommunicationDevices exists only from API 31; older releases fall back to
        // every output device from getDevices. Both branches apply the same type filter.
        if (Build.VERSION.SDK_INT >= 31) {
            List<AudioDeviceInfo> availableCommunicationDevices = getAudioManager().getAvailableCommunicationDevices();
            outputs = new ArrayList<>();
            for (AudioDeviceInfo info : availableCommunicationDevices) {
                if (((Set) deviceTypes.getValue()).contains(info.getType())) {
                    outputs.add(info);
                }
            }
        } else {
            // 2 is AudioManager.GET_DEVICES_OUTPUTS, so input devices are never listed here.
            AudioDeviceInfo[] devices = getAudioManager().getDevices(2);
            Iterable iterable = (Iterable) p_2.c2(devices);
            outputs = new ArrayList<>();
            for (Object device : iterable) {
                AudioDeviceInfo info = (AudioDeviceInfo) device;
                if (((Set) deviceTypes.getValue()).contains(info.getType())) {
                    outputs.add(info);
                }
            }
        }
        cg.c_2.a.a("availableDevices ".concat(t_2.d2(outputs, null, null, null, AudioDeviceTypeMapper.INSTANCE, 31)));
        // Each call replaces the kept list, even when no device passed the filter.
        this.availableDevices = outputs;
        return outputs;
    }
}
