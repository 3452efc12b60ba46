/*
 * For each emitted Boolean, stores it in the view model's discoverable delegated property and,
 * when the current searchQuery has at least three characters, runs the search again through
 * TeamJoinViewModel. create unboxes the flag into a fresh collector for the same view model, and
 * invoke runs it at once.
 */
package app.connections;

import continuations.CoroutineContinuation;
import coroutines.CoroutineLambda;
import app.coroutine.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultChecks;

public final class QueryUpdateCollector extends CoroutineLambda implements Function2 {
    public boolean searchActive;
    public final NetworkViewModel viewModel;

    public QueryUpdateCollector(NetworkViewModel viewModel, CoroutineContinuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final CoroutineContinuation create(Object searchActive, CoroutineContinuation continuation) {
        QueryUpdateCollector collector = new QueryUpdateCollector(this.viewModel, continuation);
        // Unboxing throws NullPointerException if a null Boolean is emitted.
        collector.searchActive = ((Boolean)searchActive).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((QueryUpdateCollector) this.create(((Boolean)object0), ((CoroutineContinuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        boolean discoverable = this.searchActive;
        NetworkViewModel nvw = this.viewModel;
        // The flag is stored before the length check, so it is saved even when no search runs:
        // with query "ab" only the flag changes, while "abc" also starts a new search.
        nvw.discoverable$delegate.setValue(nvw, NetworkViewModel.$$delegatedProperties[0], discoverable);
        // Rerun the search only when the current query has at least three characters
        if(nvw.searchQuery.length() >= 3) {
            String query = nvw.searchQuery;
            nvw.launchWithState(new TeamJoinViewModel(nvw, query, null), null);
        }

        return Unit.INSTANCE;
    }
}
