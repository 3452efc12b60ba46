/*
 * A coroutine block that takes a Boolean and stores it as the view model's isLoading. create
 * copies the value into Z$0 on a fresh instance, and invoke runs that instance's invokeSuspend
 * straight away. When the current state is a ContactsUiState, the view model's refresh is called
 * so the new flag reaches the screen; in any other state only the field changes.
 */
package app.connections;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendingBlock;

import app.util4.ResultChecks;

import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagUpdate extends SuspendingBlock implements Function2 {
    /**
     * Holds the Boolean captured by create; invokeSuspend reads it.
     */
    public boolean Z$0;
    public final NetworkViewModel viewModel;

    public FlagUpdate(NetworkViewModel networkViewModel, ContinuationHandle contactRemoteDataSource) {
        super(2, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        FlagUpdate flagUpdate = new FlagUpdate(this.viewModel, continuation);
        // The Boolean is unboxed here, so a null value throws a NullPointerException.
        flagUpdate.Z$0 = ((Boolean) obj).booleanValue();
        return flagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagUpdate flagUpdate = (FlagUpdate) create((Boolean) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        flagUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        boolean z = this.Z$0;
        NetworkViewModel networkViewModel = this.viewModel;
        networkViewModel.isLoading = z;
        // The refresh runs only while a ContactsUiState is showing; other states keep the updated
        // flag for later.
        if (networkViewModel.getState() instanceof ContactsUiState) {
            networkViewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
