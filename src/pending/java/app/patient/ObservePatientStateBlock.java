package app.patient;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableState;

import app.ui.textfield.TextFieldState;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObservePatientStateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final MutableState stateFlow;

    public ObservePatientStateBlock(MutableState mutableOffsetState, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.callback = callback;
        this.stateFlow = mutableOffsetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.callback;
        return new ObservePatientStateBlock(this.stateFlow, continuation, function1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObservePatientStateBlock observePatientStateBlock = (ObservePatientStateBlock) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observePatientStateBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean isActive = ((TextFieldState) this.stateFlow.getValue()).isActive();
        this.callback.invoke(isActive);
        return Unit.INSTANCE;
    }
}
