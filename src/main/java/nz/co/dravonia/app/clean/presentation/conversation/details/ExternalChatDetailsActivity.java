/*
 * Shows the external chat details screen for the conversation id passed in the intent, or closes
 * at once when that id is missing. The id and this activity go to
 * ExternalChatDetailsScreenContent, whose composable becomes the activity content.
 */
package nz.co.dravonia.app.clean.presentation.conversation.details;

import videocall.VideoCallBaseActivity;

import app.chat.externalchat.ExternalChatDetailsScreenContent;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExternalChatDetailsActivity extends VideoCallBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String conversationId = getIntent().getStringExtra("extra.conversation.id");
        // returnLabel stays null unless content was set, so it doubles as the flag that decides
        // whether to finish.
        Unit returnLabel = null;
        // Only a missing extra is rejected here; an empty string still builds the screen.
        if (conversationId != null) {
            ExternalChatDetailsScreenContent composeLambda = new ExternalChatDetailsScreenContent(conversationId, this);
            ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1091436447, true, composeLambda.getContent()));
            returnLabel = Unit.INSTANCE;
        }
        if (returnLabel == null) {
            finish();
        }
    }
}
