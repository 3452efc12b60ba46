/*
 * Holds the state of one suspended MessageRepositoryImpl.observeMessages call. When the coroutine
 * resumes, invokeSuspend stores the resumed value in result, marks label, and calls
 * observeMessages again with this object as its continuation.
 */
package app.repository2;

/**
 * Per-call holder for observeMessages. conversationId, messageId and cachedRepository start null,
 * while repository stays fixed.
 */
public final class ObserveMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public MessageRepositoryImpl cachedRepository;
    public String conversationId;
    public String messageId;
    public Object result;
    public final MessageRepositoryImpl repository;
    public int label;


    public ObserveMessagesContinuation(MessageRepositoryImpl messageRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // OR sets the sign bit and keeps the low 31 bits, so a label of 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.observeMessages(null, null, this);
    }
}
