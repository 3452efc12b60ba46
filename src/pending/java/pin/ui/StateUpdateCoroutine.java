/*
 * A coroutine body that turns a PIN authentication result into the next view state on the view
 * model's shared flow. An EmptyResult becomes SuccessState, whose skip button shows only when the
 * caller's flag is set and fingerprint hardware is available. A FailureResult becomes ErrorState
 * while the device is connected, or the idle state when it is not, so no error is shown offline.
 * Any other result leaves the flow untouched.
 */
package pin.ui;

import auth.AuthResult;
import app.auth2.EmptyResult;
import app.auth2.FailureResult;
import biometric.BiometricUtil;
import auth.FingerprintAuth;
import app.auth.session.ConnectionChecker;
import coroutine.Continuation;
import coroutines.CoroutineScope;
import app.flow2.MutableStateFlow;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import result.ResultKt;
import app.consent.state.ViewState;
import app.consent.state.ViewStateIdle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final AuthResult trigger;
    public final PinViewModel viewModel;
    public final boolean enabled;

    public StateUpdateCoroutine(Continuation continuation, AuthResult authResult, PinViewModel pinViewModel, boolean z) {
        super(2, continuation);
        this.trigger = authResult;
        this.viewModel = pinViewModel;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same result, view model and flag, with
        // the scope argument stored in value.
        StateUpdateCoroutine coroutine = new StateUpdateCoroutine(continuation, this.trigger, this.viewModel, this.enabled);
        coroutine.value = obj;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StateUpdateCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        AuthResult authResult = this.trigger;
        boolean empty = authResult instanceof EmptyResult;
        PinViewModel pinViewModel = this.viewModel;
        if (empty) {
            MutableStateFlow stateFlow = pinViewModel.stateFlow;
            while (true) {
                Object current = stateFlow.getValue();
                ViewState state = (ViewState) current;
                // Example: enabled true with hardware present gives SuccessState(true), and either
                // one false gives SuccessState(false). The non-short-circuit & means the hardware
                // check always runs.
                SuccessState successState = new SuccessState(this.enabled & ((FingerprintAuth) ((BiometricUtil) pinViewModel.biometricUtil)).isHardwareAvailable());
                // The loop retries if another writer changed the flow between the read and the
                // compareAndSet. The new state does not depend on the old one.
                if (stateFlow.compareAndSet(current, successState)) {
                    break;
                }
            }
        } else if (authResult instanceof FailureResult) {
            String errorMessage = ((FailureResult) authResult).errorMessage;
            MutableStateFlow stateFlow2 = pinViewModel.stateFlow;
            while (true) {
                Object current2 = stateFlow2.getValue();
                ViewState state2 = (ViewState) current2;
                Object newState;
                // Connectivity is checked again on each retry.
                if (((ConnectionChecker) pinViewModel.networkStatusInteractor).isConnected()) {
                    newState = new ErrorState(errorMessage);
                } else {
                    newState = ViewStateIdle.instance;
                }
                if (stateFlow2.compareAndSet(current2, newState)) {
                    break;
                }
            }
        }
        return Unit.a;
    }
}
