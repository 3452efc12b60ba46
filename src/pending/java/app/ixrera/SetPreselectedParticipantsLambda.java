/*
 * Coroutine body that stores a preselected participant list on the view model and, when a
 * non-empty query was supplied, starts a query change with that query. It runs straight through
 * without suspending, so one invokeSuspend call finishes the work.
 */
package app.ixrera;

import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPreselectedParticipantsLambda extends SuspendLambda implements Function2 {
    public final IxreRaViewModel2 state;
    public final List preselectedParticipants;
    public final String query;

    public SetPreselectedParticipantsLambda(IxreRaViewModel2 state, List list, String str, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.preselectedParticipants = list;
        this.query = str;
    }

    /**
     * Each launch copies the captured view model, list and query into a fresh instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.preselectedParticipants;
        String str = this.query;
        return new SetPreselectedParticipantsLambda(this.state, list, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPreselectedParticipantsLambda lambda = (SetPreselectedParticipantsLambda) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IxreRaViewModel2 ixreRaViewModel2 = this.state;
        ixreRaViewModel2.getClass();
        List list = this.preselectedParticipants;
        // A null list throws here, before selectedIds changes.
        ConversationScreensKt.checkParameterNotNull(list, "preselectedParticipants");
        // Assigned before the query change, so that call already sees the preselection.
        ixreRaViewModel2.selectedIds = list;
        String str = this.query;
        // An empty query skips onQueryChanged and leaves the current search as it is; query must
        // be non-null, since its length is read.
        if (str.length() > 0) {
            ixreRaViewModel2.onQueryChanged(str);
        }
        return Unit.INSTANCE;
    }
}
