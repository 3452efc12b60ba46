/*
 * Handles a fragment result bundle for MainActivity in h. A workspace entry opens that workspace's
 * profile through the navigator. Otherwise a conversation entry opens that conversation, and a
 * bundle with neither opens nothing.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.fragment.app.b0_2;

import app.ui.conversation.ConversationScreensKt;

import listeners.ResultHandler;
import listeners.ResultListener;

import media.decoder.MainActivityCompanion;

import navigation.IntentNavigator;

import nz.co.dravonia.app.ui.main.MainActivity;

public final class InviteResultListener implements b0_2, ResultListener, ResultHandler {
    public final MainActivity activity;

    public InviteResultListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void h(Bundle bundle, String requestKey) {
        MainActivityCompanion companion = MainActivity.Companion;
        MainActivity activity = this.activity;
        ConversationScreensKt.checkParameterNotNull(activity, "this$0");
        // requestKey is checked but not used afterwards, so every request key is handled the same
        // way.
        ConversationScreensKt.checkParameterNotNull(requestKey, "<anonymous parameter 0>");
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        String workspace = bundle.getString("invite_result_type_workspace");
        // The workspace key is checked first, so it wins when the bundle carries both entries.
        if (workspace != null) {
            ((IntentNavigator) activity.getNavigator()).openWorkspaceProfile(activity, workspace);
        } else {
            String conversation = bundle.getString("invite_result_type_conversation");
            if (conversation != null) {
                IntentNavigator navigator = (IntentNavigator) activity.getNavigator();
                navigator.openConversation(activity, conversation, null, null, null);
            }
        }
    }
}
