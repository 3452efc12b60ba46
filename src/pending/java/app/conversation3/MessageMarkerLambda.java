/*
 * A suspend block that opens a ConversationPreviewFragment for the captured message's marker. The
 * preview is built from the fragment's conversation id and replaces the current fragment. This
 * happens only when the fragment's activity is a ConversationActivity; with no activity, or one of
 * another type, nothing happens. invoke runs a fresh copy at once and returns Unit.
 */
package app.conversation3;

import androidx.fragment.app.FragmentActivity;

import app.coroutine.CoroutineState;

import app.coroutines.CoroutineScope;

import app.coroutines.internal.SuspendLambda;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity;

import app.ui.conversation.ConversationScreensKt;

import videocall.BaseActivity;

public final class MessageMarkerLambda extends SuspendLambda implements Function2 {
    public final ConversationFragment this$0;
    public final Message $message;

    public MessageMarkerLambda(ConversationFragment fragment, Message message, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MessageMarkerLambda lambda = (MessageMarkerLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageMarkerLambda(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Read first, though it is only used when the activity check passes.
        String marker = this.$message.getMarker();
        int i = ConversationFragment.defaultIndex;
        ConversationFragment fragment = this.this$0;
        FragmentActivity activity = fragment.getActivity();
        // A null activity, or one of another type, yields null, which skips the navigation.
        ConversationActivity conversationActivity = activity instanceof ConversationActivity ? (ConversationActivity) activity : null;
        if (conversationActivity != null) {
            String conversationId = fragment.getConversationId();
            // A null marker fails here, before any fragment change.
            ConversationScreensKt.checkParameterNotNull(marker, "messageMarker");
            BaseActivity.changeFragment$default(conversationActivity, ConversationPreviewFragment.Companion.newInstance(conversationId, marker), false, false, 14);
        }
        return Unit.INSTANCE;
    }
}
