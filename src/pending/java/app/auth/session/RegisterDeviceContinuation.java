/*
 * Holds state for re-entering RegisterOrUpdateDeviceWorker.registerOrUpdateDevice. j records the
 * result, ORs Integer.MIN_VALUE into label and returns whatever registerOrUpdateDevice returns
 * when called with this object as its only argument.
 */
package app.auth.session;

import nz.co.dravonia.app.clean.domain.interactor.impl.RegisterOrUpdateDeviceWorker;

public final class RegisterDeviceContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final RegisterOrUpdateDeviceWorker worker;

    public RegisterDeviceContinuation(RegisterOrUpdateDeviceWorker worker, sb.e_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.registerOrUpdateDevice(this);
    }
}
