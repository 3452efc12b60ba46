/*
 * Suspension frame for MediaDeleteFragment.deleteMediaUris. On resume it saves the incoming value
 * in result, sets the top bit of label, and calls owner3.deleteMediaUris again with null and this
 * frame, returning that call's result.
 */
package videocall;

import java.util.List;

import continuations.Resumable;
import coroutines.ResumableFrame;

public final class HandlerContinuation extends ResumableFrame {
    public MediaDeleteFragment owner;
    public List item;
    public Object result;
    public int label;
    public final MediaDeleteFragment owner3;

    public HandlerContinuation(MediaDeleteFragment mediaDeleteFragment, Resumable continuation) {
        super(continuation);
        this.owner3 = mediaDeleteFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner3.deleteMediaUris(null, this);
    }
}
