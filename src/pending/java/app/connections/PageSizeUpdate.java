/*
 * Takes a nullable Integer and stores it as the view model's contactsPage, with null becoming 0.
 * create keeps the raw value in L$0, and invoke runs invokeSuspend on the new instance at once.
 * When the current state is a ContactsUiState, refresh is called. ContactStateBuilder reads
 * contactsPage both as-is and as contactsPage > 0.
 */
package app.connections;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendingBlock;

import app.util4.ResultChecks;

import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageSizeUpdate extends SuspendingBlock implements Function2 {
    /**
     * Holds the Integer from create and stays boxed until invokeSuspend, so null is allowed.
     */
    public Object L$0;
    public final NetworkViewModel viewModel;

    public PageSizeUpdate(NetworkViewModel networkViewModel, ContinuationHandle contactRemoteDataSource) {
        super(2, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        PageSizeUpdate pageSizeUpdate = new PageSizeUpdate(this.viewModel, continuation);
        pageSizeUpdate.L$0 = obj;
        return pageSizeUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageSizeUpdate pageSizeUpdate = (PageSizeUpdate) create((Integer) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        pageSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        Integer num = (Integer) this.L$0;
        NetworkViewModel networkViewModel = this.viewModel;
        // Example: null or 0 gives contactsPage 0, so the contactsPage > 0 check in
        // ContactStateBuilder is false; 2 gives 2 and the check is true.
        networkViewModel.contactsPage = num != null ? num.intValue() : 0;
        // Other state types keep the new page value without a refresh.
        if (networkViewModel.getState() instanceof ContactsUiState) {
            networkViewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
