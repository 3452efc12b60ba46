/*
 * Wraps one of six static IxsafenActivity task methods as a Runnable, chosen by kind, so the task
 * can be handed to other code while keeping a reference to the activity. Kinds 0 to 4 each map to
 * their own task, and any other value, including negatives, runs runDelayedTask.
 */
package com.ixsafen.android.sdk.capture.ui;

public final class IxsafenActivityRunnable implements Runnable {
    public final int kind;
    public final IxsafenActivity activity;

    public IxsafenActivityRunnable(IxsafenActivity ixsafenActivity, int kind) {
        this.kind = kind;
        this.activity = ixsafenActivity;
    }

    // kind selects which activity task is run
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IxsafenActivity.runPendingTask(this.activity);
                return;
            case 1:
                IxsafenActivity.runDeferredTask(this.activity);
                return;
            case 2:
                IxsafenActivity.runQueuedTask(this.activity);
                return;
            case 3:
                IxsafenActivity.runPostedTask(this.activity);
                return;
            case 4:
                IxsafenActivity.runScheduledTask(this.activity);
                return;
            default:
                IxsafenActivity.runDelayedTask(this.activity);
                return;
        }
    }
}
