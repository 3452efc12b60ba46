/*
 * Holds the resumption state for a suspending call to LocalMediaFileManager.removePhoto. On
 * resume, invokeSuspend stores the incoming result and sets the top bit of label while keeping its
 * lower bits. It then calls removePhoto again with null arguments and this continuation, which
 * lets removePhoto read the saved label, result and fields.
 */
package app.media2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveCacheContinuation extends ContinuationImpl {
    public String savedPath;
    public LocalMediaFileManager savedManager;
    public int label;
    public Object result;
    public final LocalMediaFileManager owner;

    public SaveCacheContinuation(LocalMediaFileManager localMediaFileManager, Continuation continuation) {
        super(continuation);
        this.owner = localMediaFileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removePhoto(null, null, this);
    }
}
