/*
 * Resume state for UserInfoRepositoryImpl.fetchUserInfo, which takes no argument besides this
 * continuation. owner is the repository the call resumes on.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchUserInfoContinuation extends ContinuationImpl {
    public final UserInfoRepositoryImpl owner;
    public int label;
    public Object result;

    public FetchUserInfoContinuation(UserInfoRepositoryImpl userInfoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = userInfoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the re-entry as a resumption without losing the step held in label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserInfo(this);
    }
}
