/*
 * Holds the state of a suspended MessageRepositoryImpl.saveAll call; on resumption it stores the
 * result and calls saveAll again with a null list and this object as its continuation.
 */
package app.conversation;

import java.util.List;

public final class SaveAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MessageRepositoryImpl owner;
    public List items;
    public Object result;
    public int label;

    public final MessageRepositoryImpl messageRepository;

    public SaveAllContinuation(MessageRepositoryImpl messageRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.messageRepository = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label (0x80000000 is Integer.MIN_VALUE) before saveAll is
        // re-entered.
        this.label |= 0x80000000;
        return this.messageRepository.saveAll(null, this);
    }
}
