/*
 * Continuation state for RegisterUserViewModel.registerUser: resuming it stores the result and
 * calls registerUser again, passing this object.
 */
package registration;

import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class RegisterUserContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public RegisterUserRequest request;
    public final RegisterUserViewModel owner;
    public RegisterUserViewModel viewModel;

    public RegisterUserContinuation(RegisterUserViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, so a label of 1 becomes -2147483647.
        this.label |= -2147483648;
        return RegisterUserViewModel.registerUser(this.owner, null, null, this);
    }
}
