/*
 * Adds the OS version, the app version, the stored device id and, when known, the Celo-Region
 * header to each OkHttp request, with no Authorization handling. Unlike AuthInterceptor it never
 * loads missing values, so an absent device id or region simply leaves that header off.
 */
package app.network;

import kotlin.text.StringsKt;

import android.os.Build;

import app.repository2.DataRegionRepository;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import preferences.DeviceSettingsProvider;
import preferences.DevicePrefs;

public final class BasicHeaderInterceptor implements Interceptor {

    public final DeviceSettingsProvider deviceSettings;

    public final DataRegionRepository celoRegion;

    public BasicHeaderInterceptor(DeviceSettingsProvider deviceSettingsProvider, DataRegionRepository celoRegionRepo) {
        this.deviceSettings = deviceSettingsProvider;
        this.celoRegion = celoRegionRepo;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // A failure while reading preferences or the region is swallowed, and the request proceeds
        // with whatever headers were added before it.
        try {
            builder = builder.addHeader("OSVersion", String.valueOf(Build.VERSION.SDK_INT));
            String packageVersion = "3.1.6";
            List appVersion = StringsKt.split(packageVersion, new String[]{" "}, false, 0);
            // Only the text before the first space is kept when the version contains one; this
            // version has none, giving Android-3.1.6.
            if (appVersion.size() > 1) {
                packageVersion = (String) appVersion.get(0);
            }
            builder = builder.addHeader("AppVersion", "Android-" + packageVersion);
            String deviceId = ((DevicePrefs) deviceSettings).prefs.getString("key-device-id", null);
            if (deviceId != null) {
                builder = builder.addHeader("deviceId", deviceId);
            }
            String region = celoRegion.getRegion();
            if (region != null) {
                builder.addHeader("Celo-Region", region);
            }
        } catch (Exception exception) {
        }
        return chain.proceed(builder.build());
    }
}
