package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

public final class ContactFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ContactFetchContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createSelfChat = this.this$0.createSelfChat(this);
        // createSelfChat's suspended marker is returned untouched. Any completed value is wrapped
        // in kotlin.Result before returning.
        if (createSelfChat == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createSelfChat;
        }
        return ResultBoxing.box(createSelfChat);
    }
}
