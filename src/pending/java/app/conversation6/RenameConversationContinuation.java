package app.conversation6;

/**
 * Holds the resume state for createAndFetchConversation between suspensions.
 */
public final class RenameConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ConversationRepositoryImpl owner;

    /**
     * input, name and payload keep the call's values across suspensions.
     */
    public Object input;

    public String name;

    public Object payload;

    public Object result;

    public int label;

    public RenameConversationContinuation(ConversationRepositoryImpl conversationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label marks this object as resumed.
        this.label |= Integer.MIN_VALUE;
        Object createAndFetchConversation = this.owner.createAndFetchConversation(null, null, this);
        // A suspension marker passes through unchanged; any other result is wrapped in Result.
        return createAndFetchConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? createAndFetchConversation : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(createAndFetchConversation);
    }
}
