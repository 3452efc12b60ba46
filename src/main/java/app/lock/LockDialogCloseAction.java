/*
 * Coroutine body that calls reset on the pin indicator of the lock dialog's pin screen, reached
 * through the activity's binding. It has no suspension point, so a single invokeSuspend finishes
 * it and returns Unit; binding must be set before it runs.
 */
package app.lock;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PinScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.ui.lock.LockDialogActivity;

public final class LockDialogCloseAction extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final LockDialogActivity $tmp0;

    public LockDialogCloseAction(LockDialogActivity lockDialogActivity, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = lockDialogActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured activity carries over to the new object; obj, the scope, is ignored.
        return new LockDialogCloseAction(this.$tmp0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // A new object runs for each invoke, resumed with Unit, so calls share no state beyond the
        // activity.
        return ((LockDialogCloseAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown before the indicator is reset.
        kotlin.ResultKt.throwOnFailure(obj);
        LockDialogActivity lockDialogActivity = this.$tmp0;
        PinScreenBinding pinScreenBinding = lockDialogActivity.binding;
        // binding is read once. When it is null, throwUninitializedPropertyAccessException gets the field name and throw null
        // follows, so that path never returns.
        if (pinScreenBinding != null) {
            pinScreenBinding.pinIndicator.reset();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
