package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

public final class PresenceContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public PresenceContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object saveConversation = this.this$0.saveConversation(null, null, this);
        // A suspended marker from saveConversation is returned directly, and a completed result is
        // wrapped in kotlin.Result. L$0 holds one value between re-entries.
        if (saveConversation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveConversation;
        }
        return ResultBoxing.box(saveConversation);
    }
}
