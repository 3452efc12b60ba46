/*
 * Shows the Compose screen for editing an external user's details. The conversation ID from the
 * intent and this activity are passed to EditExternalUserDetailsContent.
 */
package nz.co.dravonia.app.ui.messages.conversation.create;

import android.os.Bundle;


import app.conversation4.ActivityInjector;


import app.chat.externalchat.EditExternalUserDetailsContent;

public final class EditExternalUserDetailsActivity extends ActivityInjector {
    public static final int STABILITY = 0;

    public EditExternalUserDetailsActivity() {
        super(19);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is absent; it is passed on unchecked.
        String conversationId = getIntent().getStringExtra("extra.conversation.id");
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-946308947, true, new EditExternalUserDetailsContent(conversationId, this).getContent()));
    }
}
