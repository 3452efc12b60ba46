/*
 * Starts a search for each query the fragment emits. create binds the emitted CharSequence to a
 * fresh collector for the same fragment, and invoke runs it. invokeSuspend turns the query into a
 * String and has the fragment's NetworkViewModel launch a TeamJoinViewModel job with it.
 */
package app.connections;

import continuations.CoroutineContinuation;
import coroutines.CoroutineLambda;
import app.coroutine.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultChecks;

public final class QueryCollector extends CoroutineLambda implements Function2 {
    public Object query;
    public final ConnectionsFragment fragment;

    public QueryCollector(ConnectionsFragment fragment, CoroutineContinuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final CoroutineContinuation create(Object query, CoroutineContinuation continuation) {
        QueryCollector collector = new QueryCollector(fragment, continuation);
        collector.query = query;
        return collector;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // An emission that is not a CharSequence fails the cast here.
        return ((QueryCollector)this.create(((CharSequence)object0), ((CoroutineContinuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        CharSequence query = (CharSequence)this.query;
        NetworkViewModel networkViewModel = this.fragment.getViewModel();
        // No minimum length is checked here, so every emitted query, even an empty one, starts a
        // launch.
        String s = query.toString();
        networkViewModel.launchWithState(new TeamJoinViewModel(networkViewModel, s, null), null);
        return Unit.INSTANCE;
    }
}
