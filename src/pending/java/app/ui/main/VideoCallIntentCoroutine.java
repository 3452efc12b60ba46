/*
 * Coroutine body that routes an intent for one conversation. If the intent holds a call id extra,
 * it starts the activity built by VideoCallIntegrationActivity.Companion.createIntent for the
 * conversation; otherwise it opens the conversation through the navigator. In both cases it then
 * removes the call id and conversation id extras, so later reads of the intent no longer see them.
 * The body completes without suspending.
 */
package app.ui.main;

import android.content.Intent;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import app.util4.ResultKt;

import app.ui.conversation.ConversationScreensKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import media.decoder.MainActivityCompanion;

import navigation.IntentNavigator;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallIntegrationActivity;
import nz.co.dravonia.app.ui.main.MainActivity;

public final class VideoCallIntentCoroutine extends SuspendLambda implements Function2 {
    public final String conversationId;

    public final Intent intent;

    public final nz.co.dravonia.app.ui.main.MainActivity activity;

    public VideoCallIntentCoroutine(Intent intent, MainActivity activity, String conversationId, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.activity = activity;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        nz.co.dravonia.app.ui.main.MainActivity activity = this.activity;
        String conversationId = this.conversationId;
        return new VideoCallIntentCoroutine(this.intent, activity, conversationId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VideoCallIntentCoroutine coroutine = (VideoCallIntentCoroutine) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always answers Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Intent intent = this.intent;
        // The call id only picks the branch; its value is not passed on, and only conversationId
        // is.
        String callId = intent.getStringExtra("extra.call.id");
        nz.co.dravonia.app.ui.main.MainActivity activity = this.activity;
        String conversationId = this.conversationId;
        if (callId == null) {
            ConversationScreensKt.access$requireNotNullConcat(conversationId, "$conversationId");
            MainActivityCompanion companion = nz.co.dravonia.app.ui.main.MainActivity.Companion;
            ((IntentNavigator) activity.getNavigator()).openConversation(activity, conversationId, null, null, null);
        } else {
            activity.getNavigator();
            ConversationScreensKt.access$requireNotNullConcat(conversationId, "$conversationId");
            activity.startActivity(VideoCallIntegrationActivity.Companion.createIntent(activity, conversationId));
        }

        // Removal happens after navigation in both branches; for example, an intent whose call id
        // led to a video call no longer carries that id afterwards.
        intent.removeExtra("extra.call.id");
        intent.removeExtra("extra.conversation.id");
        return Unit.INSTANCE;
    }
}
