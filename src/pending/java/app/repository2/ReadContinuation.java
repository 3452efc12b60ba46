/*
 * Continuation for MessagesCollector.emit. Resuming stores the outcome and calls emit again with
 * itself.
 */
package app.repository2;

import app.consent.compose.MessagesCollector;

public final class ReadContinuation extends ub.c_2 {

    public Object result;
    public final MessagesCollector collector;
    public int label;


    public ReadContinuation(MessagesCollector messagesCollector, sb.e_2 continuation) {
        super(continuation);
        this.collector = messagesCollector;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks a resume; the low bits keep the step.
        this.label = i | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
