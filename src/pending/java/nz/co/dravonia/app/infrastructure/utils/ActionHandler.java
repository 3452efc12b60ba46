/*
 * On start, launches ConfigurationStartLambda in the given scope on the background dispatcher,
 * passing this handler and the scope; start returns at once and the work runs in that coroutine.
 */
package nz.co.dravonia.app.infrastructure.utils;

import app.flow.ImageRequest;
import app.flow.StateHolder;
import loading.Startable;
import app.ui2.BuildersKt;

import dispatch.Dispatchers;
import scope.CoroutineScope;
import dispatching.Continuation;

public final class ActionHandler implements Startable {
    /**
     * listener and state are not set here, so they stay null until other code assigns them.
     */
    public ImageRequest listener;
    public StateHolder state;
    public final CoroutineScope scope;
    public final ConfigRepository repository;

    public ActionHandler(CoroutineScope coroutineScope, ConfigRepository configRepository) {
        this.scope = coroutineScope;
        this.repository = configRepository;
    }

    @Override
    public final void start() {
        Continuation continuation = Dispatchers.background;
        CoroutineScope coroutineScope = this.scope;
        BuildersKt.launch(coroutineScope, continuation, null, new ConfigurationStartLambda(this, coroutineScope, null), 2);
    }
}
