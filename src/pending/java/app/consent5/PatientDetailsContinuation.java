package app.consent5;

/**
 * Holds the resume state for savePatientData between suspensions.
 */
public final class PatientDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final NewMediaPatientViewModel owner;

    public Object result;

    public int label;

    public PatientDetailsContinuation(NewMediaPatientViewModel newMediaPatientViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = newMediaPatientViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label marks this object as resumed, so the called method reuses it.
        this.label |= Integer.MIN_VALUE;
        Object savePatientData = this.owner.savePatientData(this);
        // A suspension marker passes through unchanged; any other result is wrapped in a Result.
        return savePatientData == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? savePatientData : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(savePatientData);
    }
}
