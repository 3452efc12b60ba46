/*
 * Coroutine block that receives ForgotPasswordEvent values and shows a check-internet toast on the
 * owning ContactProfileSheet when an event equals ProfileRetryEvent.instance; any other event is
 * ignored. Each invoke call builds a fresh instance through create, stores the event in that
 * instance's state, and then runs invokeSuspend on it, so the body reads the event from the copy
 * rather than from the receiver.
 */
package profile;

import app.consent.state.ForgotPasswordEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public final class ErrorMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public ErrorMessageCollector(ContactProfileSheet owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorMessageCollector errorMessageCollector = new profile.ErrorMessageCollector(this.owner, continuation);
        errorMessageCollector.state = obj;
        return errorMessageCollector;
    }

    public Object state;

    public final ContactProfileSheet owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorMessageCollector errorMessageCollector = (ErrorMessageCollector) create((ForgotPasswordEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorMessageCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is an equality check, not a type check: only an event equal to the shared
        // ProfileRetryEvent.instance triggers the toast.
        if (Intrinsics.areEqual((ForgotPasswordEvent) this.state, ProfileRetryEvent.instance)) {
            AppUtils.showToast(this.owner, R.string.check_internet);
        }
        return Unit.INSTANCE;
    }
}
