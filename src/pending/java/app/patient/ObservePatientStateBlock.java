/*
 * Suspend block that reads the current TextFieldState from a MutableOffsetState and passes its
 * isActive value to a callback, then completes without suspending. g makes a fresh copy with the
 * same state and callback for each run. invoke runs that copy with Unit as the resume value.
 */
package app.patient;

import Mb.C_2;

import app.coroutine.CoroutineState;

import app.concurrency.MutableOffsetState;

import app.ui.textfield.TextFieldState;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutine.context.e_2;

import app.coroutines.internal.i_2;

public final class ObservePatientStateBlock extends i_2 implements Function2 {
    public final Function1 callback;
    public final MutableOffsetState stateFlow;

    public ObservePatientStateBlock(MutableOffsetState mutableOffsetState, e_2 continuation, Function1 callback) {
        // Arity 2 matches Function2, taking the receiver and the continuation.
        super(2, continuation);
        this.callback = callback;
        this.stateFlow = mutableOffsetState;
    }

    @Override
    public final e_2 g(Object obj, e_2 continuation) {
        Function1 function1 = this.callback;
        return new ObservePatientStateBlock(this.stateFlow, continuation, function1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to C_2 before the copy is made, so any other receiver type
        // throws ClassCastException here.
        ObservePatientStateBlock observePatientStateBlock = (ObservePatientStateBlock) g((C_2) obj, (e_2) obj2);
        Unit unit = Unit.a;
        observePatientStateBlock.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        // The value is read once per run, so later changes to the state reach the callback only if
        // the block runs again.
        Boolean isActive = ((TextFieldState) this.stateFlow.getValue()).isActive();
        this.callback.invoke(isActive);
        return Unit.a;
    }
}
