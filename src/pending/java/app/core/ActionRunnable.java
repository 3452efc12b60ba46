/*
 * Runs one of five deferred actions picked by sWarnCount, applying the stored boolean to the
 * stored target: a camera session's resuming mode, a control's active flag, an audio source's
 * silenced flag, a toggle listener callback, or a soft keyboard request for a view. Each branch
 * casts the target to the type it expects, so selector and target must be paired when the runnable
 * is built; a mismatch throws ClassCastException at run time.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.CameraControl;

import app.dialog2.SourceHolder;
import app.ui2.DeleteMediaFileAction;
import audio.ConnectionActionListener;
import compat.ColorHolder;
import compat.ColorResolver;
import completion.FutureCompleter;
import control.ControlState;
import data.store.StoreEntry;
import media.AudioInput;
import metrics.MetricsDefaults;
import toggle.ToggleListener;
import viewcompat.ConsentFormViewBinding;
import viewcompat.ViewCompatState;
import viewcompat.WindowControllers;

import java.util.WeakHashMap;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    /**
     * Branch selector: 0 to 3 pick the cases below, and any other value reaches the keyboard
     * branch.
     */
    public final int sWarnCount;

    public ActionRunnable(Object target, boolean flag, int sWarnCount) {
        this.sWarnCount = sWarnCount;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int warnCount = this.sWarnCount;
        IllegalStateException ex = null;
        ConsentFormViewBinding binding = null;
        switch (warnCount) {
            case 0:
                CameraSession controller = (CameraSession) this.target;
                boolean value = this.flag;
                controller.activeResumingMode = value;
                // Opening is forced only when resuming mode is switched on while the session waits
                // in PENDING_OPEN; switching it off just records the flag.
                if (value) {
                    if (controller.state == CameraState.PENDING_OPEN) {
                        controller.forceOpenCameraDevice(false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ControlState torchTracker1 = (ControlState) this.target;
                boolean isActive1 = this.flag;
                // An unchanged flag is a no-op, so repeated calls neither rerun the deferred
                // update nor fail the completer again.
                if (torchTracker1.active == isActive1) {
                    return;
                }
                torchTracker1.active = isActive1;
                if (isActive1) {
                    // Work deferred while inactive runs on the control's executor once it becomes
                    // active, and the pending mark is cleared so it is not queued twice.
                    if (torchTracker1.pendingUpdate) {
                        ContactsViewModel viewModel = torchTracker1.cameraControl;
                        viewModel.executor.execute(new ConnectionRequestsStatusRepository(viewModel, 1));
                        torchTracker1.pendingUpdate = false;
                        return;
                    }
                    return;
                }
                // Deactivating fails any outstanding completer with OperationCanceledException and
                // drops it, so a later deactivation has nothing left to fail.
                FutureCompleter completer = torchTracker1.completer;
                if (completer != null) {
                    completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                    torchTracker1.completer = null;
                    return;
                }
                return;
            case 2:
                SourceHolder management = ((ConnectionActionListener) this.target).recorder.sourceHolder;
                boolean mute = this.flag;
                AudioInput audioInput = (AudioInput) management.source;
                // Muting stores an IllegalStateException as the source's silenced error; unmuting
                // leaves ex null and so clears it, then listeners are notified. A flag matching
                // the current state is only logged.
                if (audioInput.silenced != mute) {
                    audioInput.silenced = mute;
                    if (mute) {
                        ex = new IllegalStateException("The audio source has been silenced.");
                    }
                    audioInput.silencedError = ex;
                    ((AudioInput) management.source).notifySilencedState();
                    return;
                }
                DeleteMediaFileAction.log("Recorder");
                return;
            case 3:
                ToggleListener listener = (ToggleListener) ((StoreEntry) this.target).listener;
                int defaults = MetricsDefaults.level;
                listener.onToggle(this.flag);
                return;
            default:
                // Shows the soft keyboard, through the window's insets controller when one is found.
                View view = (View) this.target;
                if (this.flag) {
                    WeakHashMap registry = ViewCompatState.views;
                    if (Build.VERSION.SDK_INT >= 30) {
                        binding = WindowControllers.fromView(view);
                    } else {
                        // Below API level 30 the window comes from the hosting Activity, found by
                        // unwrapping base contexts until an Activity appears; a null window or a
                        // chain with no Activity leaves binding null.
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    binding = new ConsentFormViewBinding(window, view);
                                }
                                break;
                            }
                        }
                    }
                    if (binding != null) {
                        binding.controller.show(8);
                        return;
                    }
                }
                // Reached when the flag is false or no controller was found, so the
                // InputMethodManager request serves both cases.
                Context viewContext = view.getContext();
                Object lock = ColorResolver.lock;
                ColorHolder.getSystemService(viewContext, InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
