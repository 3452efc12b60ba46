/*
 * Holds the label and resume value of markSeen and re-enters markSeen with itself each time the
 * coroutine resumes.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of UserBadgesRemoteRepository.markSeen. */
public final class MarkSeenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserBadgesRemoteRepository repository;

    public MarkSeenContinuation(UserBadgesRemoteRepository userBadgesRepository2, Continuation continuation) {
        super(continuation);
        this.repository = userBadgesRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so markSeen, under the Kotlin coroutine
        // convention, continues from this object.
        this.label |= Integer.MIN_VALUE;
        Object markSeen = this.repository.markSeen(null, this);
        // A suspension is reported as the bare marker; a finished call is boxed in kotlin.Result.
        return markSeen == CoroutineSingletons.COROUTINE_SUSPENDED ? markSeen : new Result(markSeen);
    }
}
