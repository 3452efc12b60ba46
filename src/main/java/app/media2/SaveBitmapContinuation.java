/*
 * Keeps the paused state of LocalMediaFileManager.saveBitmap. invokeSuspend records the awaited
 * result and calls saveBitmap again with this object so it can continue.
 */
package app.media2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveBitmapContinuation extends ContinuationImpl {
    public LocalMediaFileManager savedManager;
    public Object result;
    public int label;
    public final LocalMediaFileManager owner;

    public SaveBitmapContinuation(LocalMediaFileManager localMediaFileManager, Continuation continuation) {
        super(continuation);
        this.owner = localMediaFileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets just the sign bit to mark a resumption, and the lower label bits
        // keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveBitmap(null, this);
    }
}
