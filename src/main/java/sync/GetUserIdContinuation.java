/*
 * Suspension frame for UserInfoUseCase.getUserId: on resumption it records the value, flags label
 * and calls getUserId with this frame.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserInfoUseCase userInfoUseCase;

    public GetUserIdContinuation(UserInfoUseCase userInfoUseCase, Continuation continuation) {
        super(continuation);
        this.userInfoUseCase = userInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits stay as they are while the top bit is added, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.userInfoUseCase.getUserId(this);
    }
}
