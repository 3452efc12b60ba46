/*
 * Keeps the repository, the resumed value and the label between suspensions, and sends each resume
 * back into UserInfoRepositoryImpl.getNonPartnerWorkspaces.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for getNonPartnerWorkspaces, which takes nothing but this frame.
 */
public final class GetNonPartnerWorkspacesContinuation extends ContinuationImpl {
    public final UserInfoRepositoryImpl owner;
    public Object result;
    public int label;

    public GetNonPartnerWorkspacesContinuation(UserInfoRepositoryImpl userInfoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = userInfoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes -2147483646 and
        // still reads 2 in its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getNonPartnerWorkspaces(this);
    }
}
