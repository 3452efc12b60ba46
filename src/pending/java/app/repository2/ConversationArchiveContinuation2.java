package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationArchiveContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ConversationRepositoryImpl cachedRepository;
    public Conversation conversation;
    public Object result;
    public final ConversationRepositoryImpl repository;
    public int label;


    public ConversationArchiveContinuation2(ConversationRepositoryImpl ConversationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ConversationRepositoryImpl;
    }

    /**
     * COROUTINE_SUSPENDED from markConversationAsRead is returned bare, and any other result is
     * wrapped in a Result. cachedRepository and conversation start null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object markConversationAsRead = this.repository.markConversationAsRead(null, this);
        if (markConversationAsRead == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return markConversationAsRead;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(markConversationAsRead);
    }
}
