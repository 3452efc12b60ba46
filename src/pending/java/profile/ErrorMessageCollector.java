package profile;

import app.consent.state.ForgotPasswordEvent;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.util4.ResultChecks;

import checks.NullChecks;

import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

/**
 * Handles one-shot events for ContactProfileSheet. Only ProfileRetryEvent.instance shows the
 * check_internet toast, and every other event is ignored.
 */
public final class ErrorMessageCollector extends SuspendBlock implements Function2 {
    public ErrorMessageCollector(ContactProfileSheet owner, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ErrorMessageCollector errorMessageCollector = new profile.ErrorMessageCollector(this.owner, continuation);
        errorMessageCollector.state = obj;
        return errorMessageCollector;
    }

    public Object state;

    public final ContactProfileSheet owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-ForgotPasswordEvent argument fails the cast with ClassCastException. The result of
        // invokeSuspend is dropped.
        ErrorMessageCollector errorMessageCollector = (ErrorMessageCollector) create((ForgotPasswordEvent) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        errorMessageCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // The check is by equality, so any event equal to the retry instance triggers the toast.
        if (NullChecks.areEqual((ForgotPasswordEvent) this.state, ProfileRetryEvent.instance)) {
            AppUtils.showToast(this.owner, R.string.check_internet);
        }
        return Unit.INSTANCE;
    }
}
