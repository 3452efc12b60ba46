/*
 * Suspension frame for BaseFragment.showStateLabel. On resume it saves the incoming value in
 * result, sets the top bit of label, and re-enters owner.showStateLabel with this frame, returning
 * whatever that call returns.
 */
package videocall;

import android.content.Context;

import continuations.Resumable;
import coroutines.ResumableFrame;

public final class AttachContinuation extends ResumableFrame {
    public Context context;
    public Object result;
    public int label;
    public final BaseFragment owner;

    public AttachContinuation(BaseFragment baseFragment, Resumable continuation) {
        super(continuation);
        this.owner = baseFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showStateLabel(this);
    }
}
