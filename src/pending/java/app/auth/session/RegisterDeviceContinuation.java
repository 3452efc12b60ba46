package app.auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.clean.domain.interactor.impl.RegisterOrUpdateDeviceWorker;

/**
 * Holds the state for resuming RegisterOrUpdateDeviceWorker.registerOrUpdateDevice after a
 * suspension.
 */
public final class RegisterDeviceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegisterOrUpdateDeviceWorker worker;

    public RegisterDeviceContinuation(RegisterOrUpdateDeviceWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the worker reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.worker.registerOrUpdateDevice(this);
    }
}
