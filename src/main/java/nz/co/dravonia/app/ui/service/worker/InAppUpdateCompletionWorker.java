/*
 * A WorkManager job that finishes a downloaded in-app update. doWork logs its name to the crash
 * reporter, builds a Play AppUpdateManager from the context held by the injected AppUpdateHelper,
 * and asks it to complete the update. The helper and crash reporter arrive through the
 * constructor. The worker therefore has to be created by a WorkerFactory that supplies them, since
 * WorkManager's default factory only uses a (Context, WorkerParameters) constructor.
 */
package nz.co.dravonia.app.ui.service.worker;

import app.ui.conversation.ConversationScreensKt;
import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;


import app.update.AppUpdateHelper;
import app.update.AppUpdateHelperImpl;

import reporting.CrashReporter;

public final class InAppUpdateCompletionWorker extends CoroutineWorker {
    public static final InAppUpdateCompletionWorkerCompanion Companion = new InAppUpdateCompletionWorkerCompanion();
    public final CrashReporter crashReporter;
    public final AppUpdateHelper inAppUpdateHelper;

    /**
     * The completion request goes to Play's install service and runs there, not on the worker; a
     * failure (for example no install service) is reported by Play's task, not thrown here, so the
     * work always succeeds.
     */
    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        this.crashReporter.log2("InAppUpdateCompletionWorker");
        // The cast requires inAppUpdateHelper to be an AppUpdateHelperImpl; any other
        // implementation makes doWork throw ClassCastException.
        Context context = ((AppUpdateHelperImpl) this.inAppUpdateHelper).context;
        AppUpdateManagerFactory.create(context).completeUpdate();
        return ListenableWorker.Result.success();
    }

    public InAppUpdateCompletionWorker(Context appContext, WorkerParameters params, AppUpdateHelper inAppUpdateHelper, CrashReporter crashReport) {
        super(appContext, params);
        ConversationScreensKt.checkParameterNotNull(appContext, "appContext");
        ConversationScreensKt.checkParameterNotNull(params, "params");
        ConversationScreensKt.checkParameterNotNull(inAppUpdateHelper, "inAppUpdateHelper");
        ConversationScreensKt.checkParameterNotNull(crashReport, "crashReport");
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.crashReporter = crashReport;
    }
}
