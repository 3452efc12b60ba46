/*
 * Holds the suspended state of ConversationRepositoryImpl.processParticipantChange, with service,
 * name and items kept across suspension points. invokeSuspend resumes it by re-entering
 * processParticipantChange with this object.
 */
package app.conversation6;

import java.util.List;

public final class ProcessParticipantChangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ConversationRepositoryImpl owner;

    public ConversationRepositoryImpl service;

    public String name;

    public List items;

    public Object result;

    public int label;

    public ProcessParticipantChangeContinuation(ConversationRepositoryImpl conversationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The set sign bit tells processParticipantChange to continue from label rather than begin
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processParticipantChange(null, null, null, this);
    }
}
