/*
 * Suspend lambda for CylaToViewModel that starts a CylaToFeatureCheck coroutine in the view
 * model's viewModelScope and then finishes at once, never suspending itself. invoke builds a fresh
 * copy through create and runs its body with Unit. The launched job runs on its own, bound to the
 * scope's lifetime rather than to this block.
 */
package app.patient;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LookupPatientLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CylaToViewModel viewModel;

    public LookupPatientLaunchBlock(CylaToViewModel cylaToViewModel, Continuation continuation) {
        // Arity 2 matches Function2, taking the receiver and the continuation.
        super(2, continuation);
        this.viewModel = cylaToViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LookupPatientLaunchBlock(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LookupPatientLaunchBlock lookupPatientLaunchBlock = (LookupPatientLaunchBlock) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lookupPatientLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        CylaToViewModel cylaToViewModel = this.viewModel;
        // Calling getClass() throws NullPointerException early if viewModel is null.
        cylaToViewModel.getClass();
        // The returned Job is not kept, so the check can only be cancelled through viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(cylaToViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CylaToFeatureCheck(cylaToViewModel, null));
        return Unit.INSTANCE;
    }
}
