/*
 * Coroutine body that signals the verification start event. create stores the launch argument in
 * result. invokeSuspend, without suspending, passes a OneShotValue wrapping
 * VerificationStartEvent.instance to the view model's stateLiveData through its i method, then
 * returns Unit.
 */
package app.ui.verification;

import app.chat.externalchat.OneShotValue;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.scope.CoroutineScope;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationStartCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final IdentityVerificationViewModel viewModel;

    public VerificationStartCoroutine(Continuation continuation, IdentityVerificationViewModel identityVerificationViewModel) {
        super(2, continuation);
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VerificationStartCoroutine verificationStartCoroutine = new VerificationStartCoroutine(continuation, this.viewModel);
        verificationStartCoroutine.result = obj;
        return verificationStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance holding the argument and runs it at once; the argument
        // must be a CoroutineScope or the cast throws.
        return ((VerificationStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed result; invoke passes Unit, so the normal path
        // continues.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        this.viewModel.stateLiveData.i(new OneShotValue(VerificationStartEvent.instance));
        return Unit.INSTANCE;
    }
}
