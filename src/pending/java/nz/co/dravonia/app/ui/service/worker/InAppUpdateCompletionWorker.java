package nz.co.dravonia.app.ui.service.worker;

import app.ui.conversation.ConversationScreensKt;

import android.content.Context;
import android.util.Log;

import androidx.emoji2.text.s_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import tasks.TaskUtils;

import appupdate.AppUpdateState;
import appupdate.InstallCallback;
import appupdate.UpdateManager;

import installs.InstallService;

import com.google.android.play.core.install.InstallException;

import work.WorkResults;

import updates.AnalyticsTracker;
import updates.UpdateStateHolder;

import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;

import completion.TaskSource;

import app.ui.dialog.AppDispatcher;

import coroutine.context.e_2;

import reporting.CrashReporter;

/**
 * Asks Play Core to complete installation of an in-app update for this app's package.
 */
public final class InAppUpdateCompletionWorker extends CoroutineWorker {
    public static final AppDispatcher Companion = new AppDispatcher(8, 0);
    public final CrashReporter crashReporter;
    public final AnalyticsTracker inAppUpdateHelper;

    @Override // androidx.work.CoroutineWorker
    public final Object g(e_2 continuation) {
        ((CrashlyticsLogger) this.crashReporter).log("InAppUpdateCompletionWorker");
        UpdateStateHolder updateStateHolder = (UpdateStateHolder) this.inAppUpdateHelper;
        AppUpdateState appUpdateState = (AppUpdateState) updateStateHolder.state.getValue();
        String packageName = appUpdateState.context.getPackageName();
        UpdateManager updateManager = appUpdateState.updateManager;
        InstallService installService = updateManager.installService;
        // With no install service the update cannot be completed. Error code -9 is logged only
        // when ERROR-level logging (6) is enabled for the "PlayCore" tag.
        if (installService == null) {
            Object[] args = {-9};
            boolean loggable = Log.isLoggable("PlayCore", 6);
            s_2 logger = UpdateManager.logger;
            if (loggable) {
                s_2.f(logger.a, "onError(%d)", args);
            }
            // The exception is recorded, not thrown, so execution still reaches the success
            // result.
            TaskUtils.setException(new InstallException(-9));
        } else {
            Object[] args = {packageName};
            UpdateManager.logger.e("completeUpdate(%s)", args);
            TaskSource taskSource = new TaskSource();
            // The completion request, bound to this package name, is posted to the install
            // service's handler and runs there, not on the worker.
            installService.getHandler().post(new InstallCallback(installService, taskSource, taskSource, new InstallCallback(updateManager, taskSource, taskSource, packageName, 1), 2));
        }
        return WorkResults.success();
    }

    /**
     * All four arguments must be non-null; the helper and reporter are kept for the work body.
     */
    public InAppUpdateCompletionWorker(Context appContext, WorkerParameters params, AnalyticsTracker inAppUpdateHelper, CrashReporter crashReport) {
        super(appContext, params);
        ConversationScreensKt.checkParameterNotNull(appContext, "appContext");
        ConversationScreensKt.checkParameterNotNull(params, "params");
        ConversationScreensKt.checkParameterNotNull(inAppUpdateHelper, "inAppUpdateHelper");
        ConversationScreensKt.checkParameterNotNull(crashReport, "crashReport");
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.crashReporter = crashReport;
    }
}
