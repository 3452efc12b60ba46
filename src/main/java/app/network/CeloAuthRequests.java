/*
 * Wraps two AuthApi calls and fills in the fixed grant type, client credentials, scope and device
 * details, so callers pass only the region, the pin or refresh token, and the device id.
 */
package app.network;

import kotlin.text.StringsKt;

import android.os.Build;

import java.util.List;

public abstract class CeloAuthRequests {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The device model is sent as manufacturer and model joined by a space; if reading them
     * throws, an empty string is sent.
     */
    public static Object requestPinToken(AuthApi api, String celoRegion, String pin, String deviceId, kotlin.coroutines.Continuation continuation) {
        String deviceModel = "";
        try {
            deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        } catch (Exception ignored) {
        }

        return api.requestPinToken(celoRegion, pin, deviceId, deviceModel, "pin", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "offline_access celo_api openid celo_integration_api", continuation);
    }

    public static Object refreshAccessToken(AuthApi api, String celoRegion, String refreshToken, String deviceId, kotlin.coroutines.Continuation continuation) {
        String manufacturer = "";
        try {
            manufacturer = Build.MANUFACTURER + " " + Build.MODEL;
        } catch (Exception ignored) {
        }

        // Splitting on spaces keeps the first word only when the version contains a space; here
        // the result is Android-3.1.6.
        List appVersion = StringsKt.split("3.1.6", new String[]{" "}, false, 0);
        String appVersionParsed = appVersion.size() > 1 ? (String) appVersion.get(0) : "3.1.6";

        // The OS version goes out as the SDK_INT number in text, the same value the interceptors
        // send in the OSVersion header.
        return api.refreshToken(
                celoRegion, refreshToken, "refresh_token", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER",
                "offline_access celo_api openid celo_integration_api", manufacturer, "Android-" + appVersionParsed,
                "" + Build.VERSION.SDK_INT, deviceId, continuation
        );
    }
}
