/*
 * Schedules a one-time inactivity check through WorkManager, to run after a delay given in
 * seconds, and logs that it was scheduled.
 */
package app.work;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ui.conversation.ConversationScreensKt;

import logging.AppLogger;

import nz.co.dravonia.app.clean.data.workmanager.workers.CheckInactivityPeriodReachedWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class InactivityWorkScheduler implements WorkManagerGateway {
    public final void enqueueInactivityCheck(Context context, long secondsInFuture) {
        ConversationScreensKt.checkParameterNotNull(context, "context");
        OneTimeWorkRequest
                localStoragePurgeRequest = new OneTimeWorkRequest.Builder(CheckInactivityPeriodReachedWorker.class)
                .addTag("LocalStoragePurgeWorker")
                .setInitialDelay(secondsInFuture, TimeUnit.SECONDS)
                .build();
        // REPLACE under this unique name makes each call cancel a pending check and restart the
        // delay. For example, a call with 600 followed by one with 300 leaves only the 300-second
        // request.
        WorkManager.getInstance(context).enqueueUniqueWork(
                "LocalStoragePurgeWorker",
                ExistingWorkPolicy.REPLACE,
                Collections.singletonList(localStoragePurgeRequest));
        AppLogger.INSTANCE.log("enqueued job to check inactivity in " + secondsInFuture + " second(s) with tag: " + "LocalStoragePurgeWorker");
    }
}
