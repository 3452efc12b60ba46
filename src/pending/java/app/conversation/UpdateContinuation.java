package app.conversation;

public final class UpdateContinuation extends ub.c_2 {
    public int I$0;
    public int label;
    public Object value;
    public final PatientFilePagingSource this$0;

    public UpdateContinuation(final PatientFilePagingSource patientFilePagingSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = patientFilePagingSource;
    }

    @Override
    public final Object j(Object loaded) {
        // The resumed value is kept in value rather than result; load is re-entered with null and
        // this object as its state.
        this.value = loaded;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
