/*
 * Coroutine body that replaces the participant category item at a fixed index with the result of a
 * transform, then publishes the new state. It acts only when the current UI state is an
 * IxreRaViewState. The list is copied before editing, so the old state's list is left as it was
 * and observers receive a new state object.
 */
package app.ixrera;

import app.consent.state.ViewState;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateItemLambda extends SuspendLambda implements Function2 {
    public final IxreRaViewModel store;
    public final int index;
    public final Function1 transform;

    public UpdateItemLambda(IxreRaViewModel store2, int index, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.store = store2;
        this.index = index;
        this.transform = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int index = this.index;
        Function1 transform = this.transform;
        return new UpdateItemLambda(this.store, index, transform, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateItemLambda lambda = (UpdateItemLambda) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState viewState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IxreRaViewModel ixreRaViewModel = this.store;
        viewState = ixreRaViewModel.getUiState();
        // Any other state type, or null, becomes null here and ends the update without a write.
        if (!(viewState instanceof IxreRaViewState)) {
            viewState = null;
        }
        IxreRaViewState ixreRaViewState = (IxreRaViewState) viewState;
        if (ixreRaViewState != null) {
            List arrayList = CollectionsKt.toMutableList((Collection) ixreRaViewState.participantCategoryItems);
            // Indexes past the end leave the list unchanged
            if (arrayList.size() > this.index) {
                // For example, index 1 on a three-item list replaces the second item with the
                // transform of that item. The index is expected to be non-negative; a negative one
                // passes the size check, and set then throws.
                arrayList.set(this.index, this.transform.invoke(arrayList.get(this.index)));
            }
            // Mask 5 includes bit 4, so the current suggestions are kept. A new state is published
            // even when the index was out of range and the list is unchanged.
            IxreRaViewState newValue = IxreRaViewState.copy(ixreRaViewState, arrayList, null, 5);
            ixreRaViewModel.uiState.setValue(newValue);
        }
        return Unit.INSTANCE;
    }
}
