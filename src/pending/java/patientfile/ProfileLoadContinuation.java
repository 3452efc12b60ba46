/*
 * Holds the state of a suspended PatientFileRepository fetchFile call. On resume, it records the
 * result, sets the sign bit of field, and re-enters fetchFile with null arguments and itself.
 */
package patientfile;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import result.BoxedResult;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public Object result;
    public int field;
    public final PatientFileRepository owner;

    public ProfileLoadContinuation(PatientFileRepository repo, Continuation continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        // marks the continuation as resumed
        field |= Integer.MIN_VALUE;
        Object output = owner.fetchFile(null, null, null, this);
        // The suspended marker is passed up unchanged; any other output is wrapped in a
        // BoxedResult.
        if (output == CoroutineState.COROUTINE_SUSPENDED) {
            return output;
        }
        return new BoxedResult(output);
    }
}
