/*
 * Activity that needs the CAMERA and RECORD_AUDIO permissions. onCreate inflates the layout,
 * checks that a required child view exists, and builds a PermissionRequester with four
 * CameraActivityAction callbacks. The request itself is made only on a fresh start.
 * showPermissionDialog builds the explanatory alert, whose buttons run either a
 * PermissionDialogAction or a cancel action.
 */
package nz.co.dravonia.app.ui.camera;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import videocall.PermissionRequester;

import app.conversation4.ActivityInjector;

import app.media2.CameraActivityAction;
import app.media2.FactoryLambda;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

import kotlin.Lazy;

import nz.co.dravonia.app.ui.camera.PermissionDialogAction;

import androidx.viewbinding.ViewBindings;

public final class CameraActivity extends ActivityInjector {
    public static final int DEFAULT_INDEX = 0;
    public PermissionRequester permissionHelper;
    /**
     * Created on the first call to getPermissionRequester through FACTORY_ZERO. It is separate
     * from permissionHelper, which onCreate sets.
     */
    public final Lazy permissionRequester$delegate = LazyKt.lazy(FactoryLambda.FACTORY_ZERO);

    public final Object getPermissionRequester() {
        return this.permissionRequester$delegate.getValue();
    }

    public CameraActivity() {
        super(8);
    }

    /**
     * showPositive chooses the label of the positive button (positive text when true,
     * request-again text when false). The same value is also passed to PermissionDialogAction.
     */
    public static final void showPermissionDialog(CameraActivity cameraActivity, boolean showPositive) {
        String string = cameraActivity.getString(R.string.cc_cameraPermission_title);
        String string2 = cameraActivity.getString(R.string.cc_cameraPermission_body, cameraActivity.getString(R.string.permission_camera));
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = cameraActivity.getString(showPositive ? R.string.cc_cameraPermission_positiveText : R.string.cc_cameraPermission_requestAgain);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        ActionItem actionItem = new ActionItem(string3, new PermissionDialogAction(showPositive, cameraActivity));
        String string4 = cameraActivity.getString(R.string.general_cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        AppUtils.showAlertDialog(cameraActivity, string, string2, actionItem, new ActionItem(string4, new CameraActivityAction(cameraActivity, 0)), null, null, false, 96);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before any content is set,
        // or the window rejects it.
        supportRequestWindowFeature(1);
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558432, null, false);
        // The layout must contain this child; if it is absent, the thrown exception names the
        // missing id's resource.
        if (ViewBindings.findChildViewById(view, 2131362233) == null) {
            String resourceName = view.getResources().getResourceName(2131362233);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((FrameLayout) view);
        String[] permissions = Arrays.copyOf(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 2);
        CameraActivityAction action1 = new CameraActivityAction(this, 1);
        CameraActivityAction action2 = new CameraActivityAction(this, 2);
        CameraActivityAction action3 = new CameraActivityAction(this, 3);
        CameraActivityAction action4 = new CameraActivityAction(this, 4);
        if (permissions.length == 0) {
            throw new IllegalArgumentException();
        }
        // The four actions are passed in the order 1, 3, 2, 4. The requester's parameter positions
        // decide which action runs for each outcome.
        PermissionRequester permissionRequester = permissionHelper = new PermissionRequester(this, null, permissions, action1, action3, action2, action4);
        // A saved state means the activity is being recreated, for example after rotation, so
        // permissions are not requested a second time.
        if (bundle == null) {
            permissionRequester.requestPermissions();
        }
    }
}
