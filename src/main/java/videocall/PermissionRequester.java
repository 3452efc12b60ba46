/*
 * Runs the Android runtime-permission flow for a fixed permission list and reports the outcome
 * through callbacks. The constructor registers two launchers, on the fragment when one is given
 * and otherwise on the activity: one requests the permissions and hands the grant map to
 * onPermissionsResult, the other opens the app's settings page and, when it returns, re-checks
 * through checkPermissions. Because registration happens in the constructor, the requester must be
 * built before its host is started, as the AndroidX result API requires.
 */
package videocall;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.conversation.ConversationScreensKt;

public final class PermissionRequester {

    /**
     * Used in every case for the package name and the self-permission checks, and as the
     * registration target when fragment is null.
     */
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final String[] permissions;
    public final Function0 onRationale;
    public final Function0 onDenied;
    public final Function0 onGranted;
    public final Function0 onCancel;

    public final ActivityResultLauncher permissionLauncher;

    public final ActivityResultLauncher settingsLauncher;

    public PermissionRequester(FragmentActivity activity, Fragment fragment, String[] permissions, Function0 onRationale, Function0 onDenied, Function0 onGranted, Function0 onCancel) {
        this.activity = activity;
        this.fragment = fragment;
        this.permissions = permissions;
        this.onRationale = onRationale;
        this.onDenied = onDenied;
        this.onGranted = onGranted;
        this.onCancel = onCancel;

        // Use Fragment's or Activity's result API depending on setup
        Function1<Object, Unit> caller = result -> {
            onPermissionsResult((Map<String, Boolean>) result);
            return Unit.INSTANCE;
        };
        ActivityResultCallback permissionCallback = new ActivityResultCallbackAdapter(caller);
        ActivityResultLauncher l1;
        // A fragment returns a non-null launcher, so the activity fallback runs only when fragment
        // is null.
        if (fragment != null) {
            l1 = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionCallback);
        } else {
            l1 = null;
        }
        if (l1 == null) {
            l1 = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionCallback);
        }
        ConversationScreensKt.checkNotNull(l1);
        permissionLauncher = l1;

        Fragment fragment2 = fragment;
        ActivityResultLauncher l2;
        if (fragment2 != null) {
            l2 = fragment2.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler2(this, 0));
        } else {
            l2 = null;
        }
        if (l2 == null) {
            l2 = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler2(this, 1));
        }
        ConversationScreensKt.checkNotNull(l2);
        settingsLauncher = l2;
    }

    public final void requestPermissions() {
        // The grant map arrives later in onPermissionsResult, not as a return value.
        permissionLauncher.launch(permissions);
    }

    /**
     * On return from the details screen checkPermissions runs whatever the result code, so changes
     * made there are picked up.
     */
    public final void openAppSettings() {
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(uri);
        settingsLauncher.launch(intent);
    }

    /**
     * Result of the permission request, one entry per permission asked for. An empty result means
     * the request was cancelled. All granted runs onGranted; otherwise a denied permission whose
     * rationale should be shown runs onRationale, and denials with no rationale left to show (denied
     * for good) run onDenied.
     */
    public final void onPermissionsResult(Map<String, Boolean> result) {
        if (result.isEmpty()) {
            onCancel.invoke();
            return;
        }
        // Example: camera granted and microphone denied while its rationale is still offered runs
        // onRationale; if that rationale is no longer offered, onDenied.
        boolean allGranted = true;
        boolean showRationale = false;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            // Boolean.TRUE.equals counts a null value as denied.
            if (!Boolean.TRUE.equals(entry.getValue())) {
                allGranted = false;
                String permission = entry.getKey();
                // One denial that still offers a rationale outweighs others denied for good, since
                // showRationale is never cleared.
                if (fragment != null ? fragment.shouldShowRequestPermissionRationale(permission)
                        : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showRationale = true;
                }
            }
        }
        if (allGranted) {
            onGranted.invoke();
        } else if (showRationale) {
            onRationale.invoke();
        } else {
            onDenied.invoke();
        }
    }

    /**
     * Stops at the first permission with a nonzero check result and runs onDenied without any
     * rationale check; an empty permission array runs onGranted.
     */
    public final void checkPermissions() {
        for (String perm : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, perm);
            if (permissionCheck != 0) {
                onDenied.invoke();
                return;
            }
        }
        onGranted.invoke();
    }
}
