package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import nz.co.dravonia.app.R;
import timber.log.Timber;

/**
 * The app's in-app update helper (the graph's single instance over the application context).
 * BaseActivity sets listener, then hands it each AppUpdateInfo it fetches.
 */
public final class AppUpdateHelperImpl implements AppUpdateHelper {
    /** Request code of the Play update flow started from an activity. */
    public static final int UPDATE_REQUEST_CODE = 1001;

    public final Context context;
    public AppUpdateListener listener;

    public AppUpdateHelperImpl(Context context) {
        this.context = context;
    }

    /**
     * Starts a flexible update when Play reports one available, registering listener so the
     * finished download is noticed; a download that already finished is offered at once.
     */
    public void onUpdateInfo(AppUpdateInfo info, AppUpdateManager updateManager, Activity activity) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            View container = activity.findViewById(android.R.id.content);
            if (container != null) {
                checkUpdate(container);
            }
            return;
        }
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            if (listener != null) {
                updateManager.registerListener(listener);
            }
            try {
                updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                Timber.Forest.e(e);
            }
        }
    }

    /** On resume: a downloaded update is offered again. */
    public void onResumeInfo(AppUpdateInfo info, View view) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            checkUpdate(view);
        }
    }

    /** Shows the "update downloaded" bar on view; its action installs the update and restarts. */
    public void checkUpdate(View view) {
        Snackbar snackbar = Snackbar.make(view, R.string.app_update_downloaded, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.app_update_restart, v -> AppUpdateManagerFactory.create(context).completeUpdate());
        snackbar.show();
    }
}
