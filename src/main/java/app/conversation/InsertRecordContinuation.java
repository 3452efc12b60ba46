/*
 * Keeps insertRecord's label and resume value between suspensions and re-enters insertRecord with
 * itself when resumed.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of RecordInserter.insertRecord. */
public final class InsertRecordContinuation extends ContinuationImpl {
    public final RecordInserter inserter;
    public int label;
    public Object result;

    public InsertRecordContinuation(RecordInserter recordInserter, Continuation continuation) {
        super(continuation);
        this.inserter = recordInserter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so that insertRecord, under the Kotlin coroutine
        // convention, reuses this object; its return value passes up as is.
        this.label |= Integer.MIN_VALUE;
        return this.inserter.insertRecord(null, this);
    }
}
