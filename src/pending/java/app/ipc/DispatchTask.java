/*
 * A Runnable that holds one deferred callback and delivers it when run. The kind field decides how
 * target, code and payload are cast and used. Kinds include a CallbackParcel result, a reported
 * IntentSender failure, completion of one input of a CombinedFuture, permission results, emoji
 * init callbacks, activity results, a texture rotation, and cancelling a notification. Some
 * constructors take kind as an argument, while others fix it at 5 or 6. If kind and the object
 * types do not match, run throws ClassCastException.
 */
package app.ipc;

import app.completion.CompletionCallback;

import app.resources.DimenResolver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;

import androidx.activity.g_2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.vision.E_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import app.dialog2.TaggedWrapper;

import app.result.ActivityResultHandler;

import app.permission.PermissionResultCallback;

import app.preview.TextureTransform;
import app.preview.TransformState;

import app.callback.SettableCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import app.futures.CombinedFuture;
import app.futures.FutureUtils;

public final class DispatchTask implements Runnable {
    public int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * This passes a null third argument to the List, int, Throwable constructor, so kind becomes 5
     * and the code chooses which callback method runs.
     */
    public DispatchTask(int i, ArrayList list) {
        this(list, i, null);
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = 0;
        int i3 = this.code;
        Object obj = this.payload;
        Object obj2 = this.target;
        // kind selects which deferred callback this task delivers
        switch (i) {
            case 0:
                CallbackParcel callbackParcel = (CallbackParcel) obj2;
                // Delivers the result code and Bundle to the parcel's onResult on whatever thread
                // runs this task.
                callbackParcel.onResult(i3, (Bundle) obj);
                return;
            // Passes code as the first argument and 0 as the second, with an Intent whose action
            // and extra carry the IntentSender exception from payload.
            case 1:
                ((g_2) obj2).a(i3, 0, new Intent().setAction(
                        "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
                                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) obj));
                return;
            case 2: {
                // The payload is the input future that has just completed, and code is its slot in
                // the combined values list.
                CombinedFuture combinedFuture = (CombinedFuture) obj2;
                Future listenableFuture = (ListenableFuture) obj;
                AtomicInteger atomicInteger = combinedFuture.remainingCount;
                ArrayList arrayList = combinedFuture.values;
                Future listenableFuture2 = combinedFuture.resultFuture;
                boolean done = listenableFuture2.isDone();
                boolean propagateFailures = combinedFuture.propagateFailures;
                // A result future that is already done, or a null values list, skips recording and
                // counting and goes to the check in the else branch.
                if (!done && arrayList != null) {
                    try {
                        try {
                            DimenResolver.verify("Tried to set value from future which is not done",
                                    listenableFuture.isDone());
                            // The value is stored at the input's slot, so results keep the order
                            // of the inputs whatever order they finish in.
                            arrayList.set(i3, FutureUtils.getDone(listenableFuture));
                        } catch (CancellationException unused) {
                            // Cancellation and ExecutionException or RuntimeException failures are
                            // acted on only when propagateFailures is set. An ExecutionException
                            // is reported by its cause.
                            if (propagateFailures) {
                                combinedFuture.cancel(false);
                            }
                        } catch (ExecutionException e) {
                            if (propagateFailures) {
                                combinedFuture.callback.onFailure(e.getCause());
                            }
                        } catch (RuntimeException e2) {
                            if (propagateFailures) {
                                combinedFuture.callback.onFailure(e2);
                            }
                        } catch (Error e3) {
                            // An Error is always reported, whatever propagateFailures says.
                            combinedFuture.callback.onFailure(e3);
                        }
                    } catch (Throwable th) {
                        int decrementAndGet = atomicInteger.decrementAndGet();
                        DimenResolver.verify("Less than 0 remaining futures",
                                decrementAndGet >= 0);
                        if (decrementAndGet == 0) {
                            ArrayList arrayList2 = combinedFuture.values;
                            if (arrayList2 != null) {
                                combinedFuture.callback.onSuccess(
                                        new ArrayList(arrayList2));
                            } else {
                                DimenResolver.verify(null, listenableFuture2.isDone());
                            }
                        }
                        throw th;
                    }
                    int decrementAndGet2 = atomicInteger.decrementAndGet();
                    DimenResolver.verify("Less than 0 remaining futures", decrementAndGet2 >= 0);
                    // For example, with 3 inputs the count starts at 3. The third task to run
                    // brings it to 0 and passes a copy of the values to onSuccess.
                    if (decrementAndGet2 == 0) {
                        ArrayList arrayList3 = combinedFuture.values;
                        if (arrayList3 != null) {
                            combinedFuture.callback.onSuccess(new ArrayList(arrayList3));
                            return;
                        }
                        // With a null values list at zero, the result future must already be done.
                        DimenResolver.verify(null, listenableFuture2.isDone());
                    }
                } else {
                    // A result that finished early is allowed only when propagateFailures is set,
                    // because only then can a failure have completed it.
                    DimenResolver.verify("Future was done before all dependencies completed",
                            propagateFailures);
                }
                return;
            }
            case 3:
                // Grant results are built from each permission's present state for this package,
                // in the same order. An empty array gives an empty result array.
                int length2 = ((String[]) obj).length;
                int[] iArr = new int[length2];
                Activity activity = (Activity) obj2;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length3 = ((String[]) obj).length;
                for (int i4 = 0; i4 < length3; i4++) {
                    iArr[i4] = packageManager.checkPermission(((String[]) obj)[i4], packageName);
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(i3, (String[]) obj,
                        iArr);
                return;
            case 4:
                // The callback is stored in the wrapper's value field, and a null callback means
                // nothing is called.
                CompletionCallback completionCallback = (CompletionCallback) ((TaggedWrapper) obj).
                        value;
                if (completionCallback != null) {
                    completionCallback.complete(i3);
                    return;
                }
                return;
            case 5:
                List callbacks = (List) obj;
                int size = callbacks.size();
                // A code of 1 calls b on each callback, and any other code calls a. Both loops run
                // over the list copied in the constructor.
                if (i3 != 1) {
                    while (i2 < size) {
                        ((androidx.emoji2.text.j_2) callbacks.get(i2)).a();
                        i2++;
                    }
                    return;
                }
                while (i2 < size) {
                    ((androidx.emoji2.text.j_2) callbacks.get(i2)).b();
                    i2++;
                }
                return;
            case 6:
                ((ActivityResultHandler) obj).onActivityResult(i3, (Intent) obj2);
                return;
            case 7:
                ((SystemForegroundService) obj2).e.notify(i3, (Notification) obj);
                return;
            case 8:
                DynamiteClearcutLogger.zza((DynamiteClearcutLogger) obj2)
                        .zza(i3, (E_2) obj);
                return;
            case 9:
                ((BottomSheetBehavior) obj2).M((View) obj, i3, false);
                return;
            case 10:
                // For a texture of 1920 by 1080 and code 90, 90 % 180 is not 0. The scale is then
                // 1080 / 1920 = 0.5625 on x and about 1.778 on y around the centre (960, 540), and
                // the rotation of 90 turns the scaled 1080 by 1920 content back into a 1920 by
                // 1080 footprint.
                Matrix matrix = new Matrix();
                TransformState textureTransform = (TextureTransform) obj2;
                float f = textureTransform.width;
                float f2 = f / 2.0f;
                float f3 = textureTransform.height;
                float f4 = f3 / 2.0f;
                if (i3 % 180 != 0) {
                    float f5 = f3 / f;
                    matrix.postScale(f5, 1.0f / f5, f2, f4);
                }
                matrix.postRotate(i3, f2, f4);
                ((TextureView) textureTransform.textureView).setTransform(matrix);
                ((SettableCallback) obj).complete(null);
                return;
            default:
                ((NotificationManager) obj).cancel(i3);
                return;
        }
    }

    /**
     * The single callback is null-checked and wrapped in a one-element list, then sent through the
     * list constructor, so kind is 5.
     */
    public DispatchTask(androidx.emoji2.text.j_2 initCallback, int i) {
        this(asCallbackList(initCallback), i, null);
    }

    // Checks the single callback before wrapping it in a list for the list constructor.
    private static List asCallbackList(androidx.emoji2.text.j_2 initCallback) {
        DimenResolver.checkNotNull(initCallback, "initCallback cannot be null");
        return Arrays.asList(new androidx.emoji2.text.j_2[]{initCallback});
    }

    /**
     * This and the later four-argument constructor differ only in whether code or payload comes
     * second. Both store the kind they are given.
     */
    public DispatchTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * An Intent target fixes kind at 6, the activity-result case.
     */
    public DispatchTask(Object payload, Intent target, int code) {
        this.kind = 6;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    public DispatchTask(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    public DispatchTask(List list, int code, Throwable target) {
        this.kind = 5;
        DimenResolver.checkNotNull(list, "initCallbacks cannot be null");
        // Copying the list means later changes to the caller's list do not change which callbacks
        // run. A null list has already failed the check above.
        this.payload = new ArrayList<>(list);
        this.code = code;
        this.target = target;
    }
}
