/*
 * A single Runnable type whose run() performs one of many unrelated deferred actions, chosen by
 * opcode: camera engine and session updates, preview renderer and texture view work, delivery to
 * reactive observers, scheduler hand-offs and task completion. Each case casts target and payload
 * to the types it expects, so a runnable must be built with the pair that matches its opcode or
 * run() fails with a ClassCastException. The constructors differ only in argument order, except
 * the Poster one, which fixes opcode 28 and creates its own MultiRoleAdapter payload. payload is
 * mutable because opcode 26 replaces it with each task it polls.
 */
package app.camera;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.consent.compose.ComposeHelpers;
import app.coroutines.EmptyTaskContext;
import app.coroutines.TaskSource;
import app.error2.TextException;
import app.geometry.AspectRatio;
import app.repository2.PendingFile;
import app.belvaren.SingleEmitter2;
import app.scheduling.TaskWorker;
import app.session.DefaultSessionCallback;
import app.session.LongHolder;
import app.session.SessionCallback;
import app.util4.Results;
import app.util4.TaskSources;

import cameralog.CameraLog;

import camerawidget.ViewCallbacks;

import com.google.android.gms.tasks.Task;
import com.otaliastudios.cameraview.CameraException;

import disposal.DisposableSlot;

import disposehelp.DisposeHelper;

import emitters.Emitter;

import events.Post;
import events.Poster;

import handler.AsyncHandler;

import images.BitmapTarget;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import logging.AppLogger;

import messaging.Envelope;
import messaging.Scheduler;

import preview.PreviewListener;
import preview.PreviewRenderer;
import preview.ScaleTask;
import preview.TextureHolder;

import relays.CombineMediaStateFunction;
import relays.Relay;
import relays.StageHolder;

import reporting.RxSchedulers;

import scheduling.executor.AbstractWorker;
import scheduling.executor.ComparableTask;

import schedulers.LocalMediaFileManager;
import schedulers.Pending;
import schedulers.Subscriber;

import security.crypto.MultiRoleAdapter;

import singles.SingleRelay;

import sinks.Callback;

import taskcallbacks.RemovalCallback;
import taskcallbacks.TaskListener;

import transcode.TranscodeHolder;

import transforms.Transform;

import values.Value;
import values.ValueHolder;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    /**
     * Not final: opcode 26 overwrites it with each polled task, so that a later run of this same
     * runnable starts with that task.
     */
    public Object payload;
    public final Object target;

    public DispatchRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the opcode 28 runnable; its payload adapter is created here, and each run posts
     * whatever that adapter's pollHead returns.
     */
    public DispatchRunnable(Poster target) {
        this.opcode = 28;
        this.target = target;
        this.payload = new MultiRoleAdapter(22, 0);
    }

    /**
     * Sets the same fields as the first constructor but takes payload first and opcode last, so
     * callers must keep this order.
     */
    public DispatchRunnable(Object payload, Object target, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            // Opcodes 0 and 1 apply a flash or a mode value to the engine state, and they notify
            // only when the apply call returns true.
            case 0: {
                CameraEngine engine = (CameraEngine) this.target;
                if (engine.applyFlash(engine.state, (com.otaliastudios.cameraview.controls.n_2) this.payload)) {
                    engine.notifyStateChanged();
                }
                break;
            }
            case 1: {
                CameraEngine engine = (CameraEngine) this.target;
                if (engine.applyMode(engine.state, (com.otaliastudios.cameraview.controls.i_2) this.payload)) {
                    engine.notifyStateChanged();
                }
                break;
            }
            // This case always throws, and the message includes the engine's current video
            // recorder.
            case 2: {
                CameraEngine engine = (CameraEngine) this.target;
                throw new IllegalStateException("doTakeVideo called, but video recorder is not a Full2VideoRecorder! "
                        + engine.videoRecorder);
            }
            // A CameraException is sent to the view callbacks, and when its field a is 1, 2 or 3
            // the session is first destroyed with false. Any other throwable destroys the session
            // with true and is then rethrown, wrapped in a RuntimeException unless it already is
            // one.
            case 3: {
                Throwable throwable = (Throwable) this.payload;
                CameraSession session = (CameraSession) this.target;
                if (throwable instanceof CameraException) {
                    CameraException cameraException = (CameraException) throwable;
                    int reason = cameraException.a;
                    if (reason == 1 || reason == 2 || reason == 3) {
                        CameraLog.log(3, "EXCEPTION:",
                                "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        session.destroy(0, false);
                    }
                    CameraLog.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    ((ViewCallbacks) session.callbacks).onError(cameraException);
                    return;
                }
                CameraLog.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                session.destroy(0, true);
                CameraLog.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                Throwable error = (Throwable) this.payload;
                if (error instanceof RuntimeException) {
                    throw (RuntimeException) error;
                }
                throw new RuntimeException((Throwable) this.payload);
            }
            // Hands the task held in target to the listener held in payload.
            case 4:
                ((TaskListener) this.payload).onTask((Task) this.target);
                break;
            // Releases one count on the latch; a thread waiting on it proceeds once the count
            // reaches zero.
            case 5:
                ((CountDownLatch) this.payload).countDown();
                break;
            // Detaches the holder's view only when its parent is a ViewGroup, then reports the
            // removal with a null argument in either case.
            case 6: {
                TextureHolder textureHolder = (TextureHolder) this.target;
                View view = textureHolder.getView();
                ViewParent view_method = view.getParent();
                if (view_method instanceof ViewGroup) {
                    ((ViewGroup) view_method).removeView(view);
                }
                ((RemovalCallback) this.payload).onRemoved(null);
                break;
            }
            // Registers the listener and brings it up to date at once: it gets the rotation only
            // if a surface exists, then always gets the renderer's size through onTransform.
            case 7: {
                PreviewRenderer renderer = (PreviewRenderer) this.target;
                renderer.listeners.add((PreviewListener) this.payload);
                if (renderer.surface != null) {
                    ((PreviewListener) this.payload).onRotation(renderer.surface.config.rotation);
                }
                ((PreviewListener) this.payload).onTransform(renderer.size);
                break;
            }
            // Stores the transform on the surface if there is one, then sends it to every
            // listener. Iterating a CopyOnWriteArraySet means a listener added during delivery
            // causes no ConcurrentModificationException.
            case 8: {
                PreviewRenderer renderer = (PreviewRenderer) this.target;
                if (renderer.surface != null) {
                    renderer.surface.transform = (Transform) this.payload;
                }
                for (PreviewListener pendingDelivery : (CopyOnWriteArraySet<PreviewListener>) renderer.listeners) {
                    pendingDelivery.onTransform((Transform) this.payload);
                }
                break;
            }
            case 9: {
                ScaleTask scaleTask = (ScaleTask) this.target;
                // Scaling is skipped if any of the four dimensions is zero, but the call after
                // this block still runs.
                if (!(scaleTask.videoHeight == 0 || scaleTask.videoWidth == 0 || scaleTask.viewHeight == 0 || scaleTask.viewWidth == 0)) {
                    AspectRatio ratio = AspectRatio.of(scaleTask.viewWidth, scaleTask.viewHeight);
                    AspectRatio videoRatio = AspectRatio.of(scaleTask.videoWidth, scaleTask.videoHeight);
                    float scaleX = 1.0f;
                    float scaleY;
                    // Stretches the texture along one axis to cover the view. Example: a view
                    // ratio of 0.75 and a video ratio of 1.5 take the else branch, giving scaleX =
                    // 1.5/0.75 = 2 and scaleY = 1. With the ratios reversed, scaleY is 2. Equal
                    // ratios leave both scales at 1.
                    if (ratio.getRatio() >= videoRatio.getRatio()) {
                        scaleY = ratio.getRatio() / videoRatio.getRatio();
                    } else {
                        scaleX = videoRatio.getRatio() / ratio.getRatio();
                        scaleY = 1.0f;
                    }
                    ((TextureView) scaleTask.textureView).setScaleX(scaleX);
                    ((TextureView) scaleTask.textureView).setScaleY(scaleY);
                    // Counts as cropped only when an axis grows by more than 2 percent, so a scale
                    // of 1.01 is not flagged.
                    scaleTask.cropped = scaleX > 1.02f || scaleY > 1.02f;
                    CameraLog.log(1, "crop:", "applied scaleX=", scaleX);
                    CameraLog.log(1, "crop:", "applied scaleY=", scaleY);
                }
                ComposeHelpers.throwIfNotNull(this.payload);
                break;
            }
            // On a transcode failure, the pending file's context is completed with a failure that
            // carries only the error's message, wrapped in a TextException.
            case 10: {
                PendingFile pendingFile = (PendingFile) ((TranscodeHolder) this.target).listener;
                Throwable error = (Throwable) this.payload;
                AppLogger.logger.info("onTranscodeFailed");
                pendingFile.context.complete(Results.failure(new TextException(error.getMessage())));
                break;
            }
            case 11:
                ((Callback) ((ValueHolder) this.target).sink).accept((Value) this.payload);
                break;
            case 12:
                ((ComparableTask) this.payload).getClass();
                ((AbstractWorker) this.target).getClass();
                throw null;
            case 13:
                // The finally block disposes even when onError throws, so the emitter is released
                // however delivery ends.
                try {
                    ((Emitter) this.target).observer.onError((Throwable) this.payload);
                } finally {
                    ((Emitter) this.target).disposable.dispose();
                }
                break;
            // Unlike opcode 13, delivering a value leaves the disposable in place.
            case 14:
                ((Emitter) this.target).observer.onNext(this.payload);
                break;
            case 15:
                ((MaybeSource) this.target).subscribe((SingleEmitter2) this.payload);
                break;
            case 16:
                // Same error-then-dispose order as opcode 13, applied to a Relay; opcode 17
                // delivers a value without disposing.
                try {
                    ((Relay) this.target).observer.onError((Throwable) this.payload);
                } finally {
                    ((Relay) this.target).disposable.dispose();
                }
                break;
            case 17:
                ((Relay) this.target).observer.onNext(this.payload);
                break;
            case 18:
                ((StageHolder) this.target).stage.apply((CombineMediaStateFunction) this.payload);
                break;
            // Opcodes 19 and 20 signal the single observer and dispose nothing.
            case 19:
                ((SingleRelay) this.target).observer.onError((Throwable) this.payload);
                break;
            case 20:
                ((SingleRelay) this.target).observer.onSuccess(this.payload);
                break;
            // Subscribes the pending item, then puts the resulting disposable into the item's own
            // slot through DisposeHelper.replace.
            case 21: {
                Pending pending = (Pending) this.payload;
                DisposableSlot disposables = pending.disposables;
                Disposable disposable = ((Subscriber) this.target).subscribeTo(pending);
                DisposeHelper.replace(disposables, disposable);
                break;
            }
            case 22:
                ((ComparableTask) this.payload).getClass();
                ((LocalMediaFileManager) this.target).getClass();
                throw null;
            case 23:
                ((BitmapTarget) this.target).listener.onBitmap((Bitmap) this.payload);
                break;
            // Opcodes 24 and 25 swap roles: in 24 the scheduler is the target and the envelope is
            // the payload, while in 25 the scheduler is the payload and the handler is the target.
            case 24:
                ((Scheduler) this.target).dispatch((Envelope) this.payload);
                break;
            case 25:
                ((Scheduler) this.payload).dispatch((AsyncHandler) this.target);
                break;
            case 26: {
                TaskWorker worker;
                int loopCount = 0;
                // Runs queued tasks, handing the worker back to its queue after 16 in a row
                do {
                    // An exception from one task is reported through RxSchedulers and does not
                    // stop the loop.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        RxSchedulers.reportError(EmptyTaskContext.INSTANCE, e);
                    }
                    worker = (TaskWorker) this.target;
                    Runnable next = worker.pollTask();
                    // When the worker has no more tasks, the runnable ends here and the worker is
                    // not offered back to its queue.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++loopCount < 16 || !worker.queue.offer(worker));
                worker.queue.execute(worker, this);
                break;
            }
            case 27: {
                // Passes the LongHolder target and Unit to the session callback.
                SessionCallback callback = (SessionCallback) this.payload;
                ((DefaultSessionCallback) callback).onSession((LongHolder) this.target, Unit.INSTANCE);
                break;
            }
            case 28: {
                // Takes the head of this runnable's own adapter; each run needs a queued post
                // there, or it throws.
                MultiRoleAdapter tempObservable = (MultiRoleAdapter) this.payload;
                Post it = tempObservable.pollHead();
                if (it == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((Poster) this.target).post(it);
                break;
            }
            default:
                // For any other opcode, target must be an Exception; it completes the payload's
                // intercepted task source as a failure.
                TaskSources.intercepted((TaskSource) this.payload).setResult(Results.failure((Exception) this.target));
                break;
        }
    }
}
