/*
 * Resumption state for PatientFilePagingSource.load. invokeSuspend stores the resumed value in
 * value, sets the sign bit of label, and re-enters load with a null first argument and itself.
 */
package app.conversation;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int label;
    public Object value;
    public final PatientFilePagingSource this$0;

    public UpdateContinuation(final PatientFilePagingSource patientFilePagingSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = patientFilePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object loaded) {
        this.value = loaded;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
