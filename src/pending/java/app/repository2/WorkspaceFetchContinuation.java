/*
 * Continuation for MessageRepositoryImpl.sendMessages. A resume stores the outcome and re-enters
 * sendMessages with itself.
 */
package app.repository2;

public final class WorkspaceFetchContinuation extends ub.c_2 {

    public Object result;
    public final MessageRepositoryImpl repository;
    public int label;


    public WorkspaceFetchContinuation(MessageRepositoryImpl messageRepository, sb.e_2 continuation) {
        super(continuation);
        this.repository = messageRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object sendMessages = this.repository.sendMessages(null, null, false, this);
        // The suspension marker passes through unchanged; any other value is wrapped in a new
        // ob.f_2.
        if (sendMessages == tb.a_2.COROUTINE_SUSPENDED) {
            return sendMessages;
        }
        return new ob.f_2(sendMessages);
    }
}
