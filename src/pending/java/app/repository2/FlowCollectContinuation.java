/*
 * Holds the paused state of CoroutineLambda.emit. A resume stores the outcome and calls emit again
 * with itself.
 */
package app.repository2;

import app.coroutines.CoroutineLambda;

public final class FlowCollectContinuation extends ub.c_2 {

    public Object result;
    public final CoroutineLambda lambda;
    public int label;


    public FlowCollectContinuation(CoroutineLambda coroutineLambda, sb.e_2 continuation) {
        super(continuation);
        this.lambda = coroutineLambda;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks a resumption while keeping the step.
        this.label = i | Integer.MIN_VALUE;
        return this.lambda.emit(null, this);
    }
}
