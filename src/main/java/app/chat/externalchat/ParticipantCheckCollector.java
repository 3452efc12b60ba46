/*
 * Coroutine body that decides whether a given user is an active member of a conversation and
 * returns a Boolean. invoke binds a fresh copy to the incoming Conversation through create and
 * runs invokeSuspend at once. The body never suspends. The user counts as active only if a
 * participant with a matching userId exists and that participant's hasLeft flag is false.
 */
package app.chat.externalchat;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.Participant;

import kotlin.ResultKt;

public final class ParticipantCheckCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, and holds the Conversation passed to invoke.
     */
    public Object conversation;
    public final String userId;

    public ParticipantCheckCollector(String userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ParticipantCheckCollector collector = new ParticipantCheckCollector(userId, continuation);
        collector.conversation = value;
        return collector;
    }

    @Override
    public final Object invoke(Object conversation, Object continuation) {
        return ((ParticipantCheckCollector) create((Conversation) conversation, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; otherwise that value is not used.
        ResultKt.throwOnFailure(result);
        List<Participant> participants = ((Conversation) conversation).getParticipants();
        boolean isActiveParticipant = false;
        // A null participant list leaves the result false.
        if (participants != null) {
            Iterator iterator = ((Iterable) participants).iterator();
            Object candidate;
            // Stops at the first participant whose userId equals userId (null-safe), so any later
            // entry with the same id is never checked. Example: with participants A (hasLeft
            // false) and B (hasLeft true), userId B gives false. With userId C the loop ends with
            // candidate null, which also gives false.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Participant) candidate).getUserId(), userId));
            Participant participant = (Participant) candidate;
            if (participant != null && !participant.getHasLeft()) {
                isActiveParticipant = true;
            }
        }
        return isActiveParticipant;
    }
}
