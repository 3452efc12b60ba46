/*
 * Resume state for MessageRepositoryImpl.getMediaForConversation, keeping the conversation id
 * across suspensions; invokeSuspend records the resumed value and re-enters the call with this
 * object.
 */
package app.repository2;

public final class GetMediaForConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final MessageRepositoryImpl messageRepository;
    /**
     * The conversation id kept while the call is suspended, since the re-entry passes null for it.
     */
    public String conversationId;
    public int labelState;

    public GetMediaForConversationContinuation(MessageRepositoryImpl messageRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.messageRepository = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.messageRepository.getMediaForConversation(null, null, this);
    }
}
