/*
 * Continuation for RegisterUserViewModel.checkEmailExists; on resume it saves the result, flags
 * label and re-enters that method with this object.
 */
package registration;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ViewModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RegisterUserViewModel owner;

    public ViewModelContinuation(RegisterUserViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit; a label of 0 becomes -2147483648.
        this.label |= -2147483648;
        return this.owner.checkEmailExists(null, this);
    }
}
