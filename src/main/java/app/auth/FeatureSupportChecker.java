package app.auth;

import android.content.Context;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.utils.DeviceSettingsConsumer;

import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Decides per login feature whether the running app version enables it.
 */
public final class FeatureSupportChecker implements TutorialManager {
    public final Context context;
    public final DeviceSettingsConsumer migrationHelper;

    public FeatureSupportChecker(Context context, DeviceSettingsConsumer migrationHelper) {
        this.context = context;
        this.migrationHelper = migrationHelper;
    }

    /**
     * The id of the user of the last successful PIN sign-in in this process, or null before one:
     * the signed-in user that the tutorial state follows (see TutorialManager).
     */
    public volatile String signedInUserId;

    /**
     * Told by PinLoginPresenter (on the main thread) of each successful PIN sign-in: records the
     * signed-in user as the one the tutorial state follows.
     */
    @Override
    public final void onLoginSuccess(UserInfo userInfo) {
        this.signedInUserId = userInfo.getUserId();
        Timber.Forest.d("onLoginSuccess");
    }

    // Compares the major.minor part of the app version with the version stored in resources
    @Override
    public final boolean isSupported(LoginFeature feature) {
        switch (feature) {
            case FINGERPRINT_LOGIN:
                try {
                    // Keeps major.minor only: "3.1.6" splits into 3, 1, 6 and becomes "3.1".
                    List parts = StringsKt.split("3.1.6", new String[]{"."}, false, 0);
                    String current = parts.get(0) + "." + parts.get(1);
                    // Exact string match, so the resource must hold "3.1" for true.
                    return current.equals(context.getString(R.string.supports_fingerprint_login_from_version));
                } catch (Exception e) {
                    // Any failure, such as too few version parts, reports unsupported.
                    return false;
                }

            case NEW_ACCESS_TOKEN:
                try {
                    List parts = StringsKt.split("3.1.6", new String[]{"."}, false, 0);
                    String current = parts.get(0) + "." + parts.get(1);
                    return current.equals(context.getString(R.string.supports_new_access_token_from_version));
                } catch (Exception e) {
                    return false;
                }

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
