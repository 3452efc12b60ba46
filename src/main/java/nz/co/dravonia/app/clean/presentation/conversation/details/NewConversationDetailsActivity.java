/*
 * Shows conversation details for the id in the intent extra, closing immediately when that id is
 * absent or empty.
 */
package nz.co.dravonia.app.clean.presentation.conversation.details;

import app.permissions.PermissionsService;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import app.conversation4.ActivityInjector;
import app.conversation4.ComposableContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;


public final class NewConversationDetailsActivity extends ActivityInjector {

    public PermissionsService permissionsService;

    public NewConversationDetailsActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String conversationId = this.getIntent().getStringExtra("extra.conversation.id");
        // Both null and "" finish the activity before any content is set, and the return keeps
        // setContent from running on an activity that is finishing.
        if (conversationId == null || conversationId.length() == 0) {
            this.finish();
            return;
        }
        // The composable receives this activity and the checked id, and becomes the activity
        // content.
        ComposableContent composableContent = new ComposableContent(1, this, conversationId);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1467529774, true, composableContent.getContent()));
    }
}
