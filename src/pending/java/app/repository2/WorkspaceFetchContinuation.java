package app.repository2;

public final class WorkspaceFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final MessageRepositoryImpl repository;
    public int label;


    public WorkspaceFetchContinuation(MessageRepositoryImpl messageRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = messageRepository;
    }

    /**
     * COROUTINE_SUSPENDED from sendMessages goes back bare. Any other result is wrapped in a new
     * Result before it is returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object sendMessages = this.repository.sendMessages(null, null, false, this);
        if (sendMessages == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendMessages;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(sendMessages);
    }
}
