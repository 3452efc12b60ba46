/*
 * A coroutine body that runs for each emitted list of target participants and shows the
 * participant count as the action bar subtitle of the hosting activity. create stores the emitted
 * value in L$0, and invoke builds a fresh instance and runs it at once. The body never suspends:
 * it finishes in one pass and returns Unit.
 */
package app.ui.dialog;

import androidx.appcompat.app.ActionBar;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity;

public final class ParticipantCountUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to List, so any other type fails
     * with ClassCastException.
     */
    public Object L$0;
    public final CreateConversationFragment this$0;

    public ParticipantCountUpdate(CreateConversationFragment createConversationFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = createConversationFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ParticipantCountUpdate participantCountUpdate = new ParticipantCountUpdate(this.this$0, continuation);
        participantCountUpdate.L$0 = value;
        return participantCountUpdate;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ParticipantCountUpdate) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List targetParticipants = (List) this.L$0;
        int count = targetParticipants.size();
        // Only a CreateConversationActivity host gets a subtitle; a null activity from a detached
        // fragment fails the instanceof check and is skipped.
        android.app.Activity view = this.this$0.getActivity();
        if (view instanceof CreateConversationActivity) {
            CreateConversationActivity activity = (CreateConversationActivity) view;
            // count both selects the plural form of the quantity string and fills its format
            // argument.
            String quantityString = activity.getResources().getQuantityString(2131886101, count, Integer.valueOf(count));
            ActionBar supportActionBar = activity.getSupportActionBar();
            // An activity without an action bar is skipped silently, not treated as an error.
            if (supportActionBar != null) {
                supportActionBar.setSubtitle(quantityString);
            }
        }
        return Unit.INSTANCE;
    }
}
