package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

public final class ErrorWrapContinuation extends ContinuationImpl {
    public Exception L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ErrorWrapContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createExternalChat = this.this$0.createExternalChat(null, null, null, null, null, this);
        // A suspended marker from createExternalChat is passed up as is. A finished result is
        // wrapped in kotlin.Result first.
        if (createExternalChat == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createExternalChat;
        }
        return ResultBoxing.box(createExternalChat);
    }
}
