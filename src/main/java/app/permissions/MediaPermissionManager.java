package app.permissions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.conversation.ConversationScreensKt;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Checks and requests runtime permissions against the Context given at construction. Which media
 * permissions apply depends on the running API level.
 */
public final class MediaPermissionManager implements PermissionsService {
    public final Context context;

    public MediaPermissionManager(Context context) {
        this.context = context;
    }

    /**
     * API 34 and up adds the user-selected visual media permission. API 33 uses the separate image
     * and video permissions. Older levels use the external storage read permission instead.
     */
    @Override
    public final String[] getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        } else if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        } else {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
    }

    /**
     * On API 33 and up, either the image or the video grant alone counts as full access. On 34 and
     * up, only the user-selected grant yields partial access. Below 33, a granted
     * READ_EXTERNAL_STORAGE is full access.
     */
    @Override
    public final PermissionState getPermissionState() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0) {
                return PermissionState.FULL_GRANTED;
            }
        }
        if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
            return PermissionState.PARTIAL_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? PermissionState.FULL_GRANTED : PermissionState.NOT_GRANTED;
    }

    /**
     * True only when every named permission is granted, so an empty list returns true. A result of
     * 0 is the granted value checked throughout.
     */
    @Override
    public final boolean hasPermissions(String... permissionNames) {
        ConversationScreensKt.checkParameterNotNull(permissionNames, "permissionNames");
        for (String permission: permissionNames) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The runtime launcher performs the CAMERA request. The settings launcher is only passed to
     * the callback built for the rationale case.
     */
    public final void requestCameraPermission(FragmentActivity activity, ActivityResultLauncher settingsResultLauncher, ActivityResultLauncher runtimeResultLauncher, Function0<Unit> onPermissionGranted) {
        ConversationScreensKt.checkParameterNotNull(activity, "activity");
        ConversationScreensKt.checkParameterNotNull(settingsResultLauncher, "settingsPermissionResultLauncher");
        ConversationScreensKt.checkParameterNotNull(runtimeResultLauncher, "runtimePermissionResultLauncher");
        ConversationScreensKt.checkParameterNotNull(onPermissionGranted, "onPermissionGranted");
        // When a rationale is due, the app's settings page is opened through the settings launcher,
        // where the user can grant the permission.
        Function0<Unit> openSettings = () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            settingsResultLauncher.launch(intent);
            return Unit.INSTANCE;
        };
        requestPermissions(activity, openSettings, runtimeResultLauncher, new String[]{"android.permission.CAMERA"}, onPermissionGranted);
    }

    /**
     * Calls onGranted at once when every permission is already held. Otherwise the first
     * permission that needs a rationale ends the method before anything is launched. The
     * launcher gets the whole array only when no permission matches.
     */
    @Override
    public final void requestPermissions(Activity activity, Function0<Unit> onShowRationale, ActivityResultLauncher<?> activityResultLauncher, String[] permissions, Function0<Unit> onGranted) {
        ConversationScreensKt.checkParameterNotNull(activity, "activity");
        ConversationScreensKt.checkParameterNotNull(activityResultLauncher, "activityResultLauncher");
        if (hasPermissions(Arrays.copyOf(permissions, permissions.length))) {
            onGranted.invoke();
            return;
        }
        // A permission that needs a rationale is not requested again here
        for (String permission : Arrays.copyOf(permissions, permissions.length)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                if (onShowRationale != null) {
                    onShowRationale.invoke();
                }
                if (onShowRationale == null) {
                    onGranted.invoke();
                }
                return;
            }
        }
        ((ActivityResultLauncher<String[]>) activityResultLauncher).launch(Arrays.copyOf(permissions, permissions.length));
    }
}
