// Stand-in for the identity SDK's IxsafenActivity (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's host screen: it only records the last task run or result handled.
package com.ixsafen.android.sdk.capture.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class IxsafenActivity extends AppCompatActivity {

    /** Name of the last task or fragment result the host handled. */
    public String lastHandled;

    /** The result bundle that came with it. */
    public Bundle lastResult;

    private static void ran(IxsafenActivity activity, String task) {
        activity.lastHandled = task;
    }

    private static void handled(IxsafenActivity activity, String key, Bundle bundle) {
        activity.lastHandled = key;
        activity.lastResult = bundle;
    }

    public static void runPendingTask(IxsafenActivity activity) { ran(activity, "pending"); }

    public static void runDeferredTask(IxsafenActivity activity) { ran(activity, "deferred"); }

    public static void runQueuedTask(IxsafenActivity activity) { ran(activity, "queued"); }

    public static void runPostedTask(IxsafenActivity activity) { ran(activity, "posted"); }

    public static void runScheduledTask(IxsafenActivity activity) { ran(activity, "scheduled"); }

    public static void runDelayedTask(IxsafenActivity activity) { ran(activity, "delayed"); }

    public static void handleStepResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleScreenResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleDialogResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleFlowResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleCaptureResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleChildResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleNestedResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleHostResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }

    public static void handleFallbackResult(IxsafenActivity activity, String key, Bundle bundle) { handled(activity, key, bundle); }
}
