/*
 * Saved state for a suspended ConversationRepositoryImpl.removeParticipantsRemote call, built on
 * the Kotlin ContinuationImpl base. invokeSuspend stores the resumed value in result, marks label
 * and calls removeParticipantsRemote again with two null arguments and this object as its
 * continuation.
 */
package app.conversation6;

public final class HideConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ConversationRepositoryImpl owner;

    public Object result;

    public int label;

    public HideConversationContinuation(ConversationRepositoryImpl conversationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting only the sign bit leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        Object removeParticipantsRemote = this.owner.removeParticipantsRemote(null, null, this);
        // A suspension marker passes through unchanged; any other result is wrapped in Result.
        return removeParticipantsRemote == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? removeParticipantsRemote : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(removeParticipantsRemote);
    }
}
