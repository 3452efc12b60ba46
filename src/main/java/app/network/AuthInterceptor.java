/*
 * Adds client headers to every outgoing OkHttp request and handles its authorisation. It tags the
 * request with the OS version, the app version and the stored device id, and attaches an
 * Authorization header from the session token when the request has none. It adds a Celo-Region
 * header taken from the region repository or, failing that, from the token's issuer. A 401 leads
 * to one retry with a token from OwnerLoadCoroutine, and a 400 on a notifications path is reported
 * to the crash reporter. Missing tokens and regions are loaded by blocking the OkHttp thread with
 * runBlocking.
 */
package app.network;

import kotlin.text.StringsKt;

import android.os.Build;

import app.repository2.AuthEvent;
import app.repository2.AuthRepositoryImpl;
import app.repository2.DataRegionRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.SessionState;
import app.repository2.Syncable;
import app.storage.AuthInteractor;

import crash.CrashReporter;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import nz.co.dravonia.app.infrastructure.models.Token;
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.collections.CollectionsKt;

import preferences.DeviceSettingsProvider;
import preferences.DevicePrefs;

public final class AuthInterceptor implements Interceptor {

    public final LoginStatusRepository loginStatus;

    public final DataRegionRepository celoRegion;

    public final DeviceSettingsProvider deviceSettings;

    public final AuthInteractor authInteractor;

    public final JwtTokenParser jwtTokenHelper;

    public final Syncable tokenRepository;

    public final CrashReporter crashReport;

    public AuthInterceptor(
            LoginStatusRepository loginStatusRepo,
            DataRegionRepository celoRegionRepo,
            DeviceSettingsProvider deviceSettingsProvider,
            AuthInteractor authInteractor,
            JwtTokenParser jwtTokenHelper,
            Syncable tokenRepository,
            CrashReporter crashReport
    ) {
        this.loginStatus = loginStatusRepo;
        this.celoRegion = celoRegionRepo;
        this.deviceSettings = deviceSettingsProvider;
        this.authInteractor = authInteractor;
        this.jwtTokenHelper = jwtTokenHelper;
        this.tokenRepository = tokenRepository;
        this.crashReport = crashReport;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Token token;
        HttpUrl url;
        Request.Builder builder = chain.request().newBuilder();
        Response response = null;

        try {
            builder = builder.addHeader("OSVersion", String.valueOf(Build.VERSION.SDK_INT));
            String packageVersion = "3.1.6";
            List appVersion = StringsKt.split(packageVersion, new String[]{" "}, false, 0);
            // If the split yields more than one piece, only the first is sent; otherwise the header
            // reads "Android-3.1.6".
            if (appVersion.size() > 1) {
                packageVersion = (String) appVersion.get(0);
            }
            builder = builder.addHeader("AppVersion", "Android-" + packageVersion);
            String deviceId = ((DevicePrefs) deviceSettings).prefs.getString("key-device-id", null);
            if (deviceId != null) {
                builder = builder.addHeader("deviceId", deviceId);
            }

            timber.log.Timber.Forest.d("loginStatusRepo " + ((AuthRepositoryImpl) loginStatus).getSessionState());

            // The in-memory token is used first; only when it is null is FlowLoadCoroutine run to
            // load one, and this thread blocks until it finishes.
            token = ((AuthRepositoryImpl) loginStatus).getToken();
            kotlin.coroutines.EmptyCoroutineContext async = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            if (token == null) {
                token = (Token) kotlinx.coroutines.BuildersKt.runBlocking(async, new FlowLoadCoroutine(this, null));
            }

            timber.log.Timber.Forest.d("token = " + (token != null ? "[redacted]" : null));
            String authHeader = chain.request().header("Authorization");

            // An Authorization header already on the original request is left untouched, and with
            // no token the request goes on without one.
            if ((authHeader == null || authHeader.length() == 0) && token != null && !chain.request().headers().names().contains("Authorization")) {
                builder.addHeader("Authorization", token.getTokenType() + ' ' + token.getAccessToken()).build();
            }

            String region = celoRegion.getRegion();
            if (region == null) {
                // With no stored region, ReadAccessTokenJob returns the issuer read from the
                // token's access token, so the header falls back to that value; if that is also
                // null, no Celo-Region header is sent.
                region = (String) kotlinx.coroutines.BuildersKt.runBlocking(async, new ReadAccessTokenJob(this, token, null));
            }

            if (region != null) {
                builder.addHeader("Celo-Region", region);
            }
            response = chain.proceed(builder.build());

            // Only one retry is made: the resent request's response is returned whatever its
            // status, and a null replacement token lets the original 401 fall through to the
            // checks below.
            if (response.code() == 401) {
                timber.log.Timber.Forest.d("401 url " + response.request().url());
                Token updatedToken = kotlinx.coroutines.BuildersKt.runBlocking(async, new OwnerLoadCoroutine(this, null));
                if (updatedToken != null) {
                    response.close();
                    // header() replaces any Authorization value added above instead of adding a
                    // second one.
                    builder.header("Authorization", updatedToken.getTokenType() + " " + updatedToken.getAccessToken());
                    Response retryResponse = chain.proceed(builder.build());
                    timber.log.Timber.Forest.d("code after refresh token: " + retryResponse.code());
                    return retryResponse;
                }
            }

            // Only the last path segment is compared, ignoring case, so a 400 from a path ending
            // in notifications is recorded with the method, URL, device id and session-state class
            // name.
            if (response.code() == 400) {
                url = chain.request().url();

                String path = CollectionsKt.last(url.pathSegments());
                Locale locale = Locale.ROOT;

                String lowerCasePath = path.toLowerCase(locale);
                if (kotlin.jvm.internal.Intrinsics.areEqual(lowerCasePath, "notifications")) {
                    String method = chain.request().method();

                    AuthEvent loginState = ((AuthRepositoryImpl) loginStatus).getSessionState();
                    String loginStatusName = loginState != null ? loginState.getClass().getSimpleName() : null;
                    String errorMessage = method + ' ' + url + " with device id: " + deviceId + ", loginStatus: " + loginStatusName + ".";

                    timber.log.Timber.Forest.tag("DeviceId");
                    timber.log.Timber.Forest.d(errorMessage);
                    this.crashReport.recordException(new IllegalArgumentException(errorMessage));
                }
            }

            return response;
        } catch (Exception exception) {
            // A response obtained before the failure is closed before the request is sent again
            if (response != null) {
                response.close();
            }
            // Any exception, including one from proceed or from the blocking loads, ends in one
            // further attempt with the headers added so far; an exception from that attempt
            // propagates.
            return chain.proceed(builder.build());
        }
    }
}
