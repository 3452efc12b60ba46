/*
 * Like FlagUpdate, but the Boolean may be null and it sets the view model's isFirstLoad. create
 * stores the raw value in L$0, and invoke runs invokeSuspend at once on the new instance. A null
 * value counts as true. The view model's refresh is called only while its state is a
 * ContactsUiState.
 */
package app.connections;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendingBlock;

import app.util4.ResultChecks;

import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullableFlagUpdate extends SuspendingBlock implements Function2 {
    /**
     * Kept as an Object so a null Boolean can reach invokeSuspend without unboxing.
     */
    public Object L$0;
    public final NetworkViewModel viewModel;

    public NullableFlagUpdate(NetworkViewModel networkViewModel, ContinuationHandle contactRemoteDataSource) {
        super(2, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        NullableFlagUpdate nullableFlagUpdate = new NullableFlagUpdate(this.viewModel, continuation);
        nullableFlagUpdate.L$0 = obj;
        return nullableFlagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NullableFlagUpdate nullableFlagUpdate = (NullableFlagUpdate) create((Boolean) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        nullableFlagUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        Boolean bool = (Boolean) this.L$0;
        NetworkViewModel networkViewModel = this.viewModel;
        // Example: null gives isFirstLoad = true, Boolean.FALSE gives false, and Boolean.TRUE
        // gives true.
        networkViewModel.isFirstLoad = bool != null ? bool.booleanValue() : true;
        // Other state types keep the new flag without a refresh.
        if (networkViewModel.getState() instanceof ContactsUiState) {
            networkViewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
