package app.team.ui;

import app.chat.externalchat.LoadFlaggedList;
import app.chat.externalchat.UserStateViewModel;
import app.coroutine.CoroutineState;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import app.ui.compose2.ComposeUtils;
import app.ui2.BuildersKt;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One-shot suspend block that starts loading the flagged list without suspending itself.
 */
public final class TeamLoadCoroutine extends SuspendLambda implements Function2 {
    public final UserStateViewModel viewModel;

    public TeamLoadCoroutine(UserStateViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance carrying the same view model.
        return new TeamLoadCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TeamLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown before the body runs.
        ResultKt.throwOnFailure(obj);
        UserStateViewModel viewModel = this.viewModel;
        viewModel.getClass();

        // Runs in the view model's scope, so the load outlives this block and is cancelled with
        // the view model; mask 3 leaves context and start at their defaults.
        BuildersKt.launch(
                ComposeUtils.viewModelScope(viewModel),
                null,
                null,
                new LoadFlaggedList(viewModel, null),
                3);
        // Completes at once; the loading work runs in its own coroutine.
        return Unit.INSTANCE;
    }
}
