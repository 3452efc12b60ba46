/*
 * Opens a Compose form for creating a team in a workspace. onCreate reads the workspace id from
 * the intent, falling back to an empty string, and builds a TeamViewModel from it and the session
 * listener held by the injected factory. It then renders CreateTeamScreen with that view model.
 * The Companion builds the launching intent with the same extra key, so the key strings in both
 * places must stay equal.
 */
package nz.co.dravonia.app.ui.team.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.conversation4.ActivityInjector;
import app.state.TeamViewModel;
import app.ui2.ConversationScreensKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.conversation.ConversationScreensKt;
import app.inject.ApplicationRefHolderD;
import app.repository2.SessionListener;

public final class CreateTeamActivity extends ActivityInjector {

    /** The screen's companion: builds the intent that opens it. */
    public static final Companion TOOLBAR_DEFAULTS = new Companion();

    /**
     * Read once in onCreate; if it is still null there, the activity stops with an
     * uninitialized-field error before any view model exists.
     */
    public ApplicationRefHolderD viewModelFactory;

    public TeamViewModel viewModel;

    public CreateTeamActivity() {
        super(27);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String extras = getIntent().getStringExtra("extra.workspace.id");
        // For example, an intent made without "extra.workspace.id" gives null here, so the view
        // model is built with "".
        String workspaceId = extras != null ? extras : "";
        ApplicationRefHolderD factory = viewModelFactory;
        if (factory == null) {
            ConversationScreensKt.throwUninitialized("viewModelFactory");
            throw null;
        }
        viewModel = new TeamViewModel(workspaceId, (SessionListener) factory.singletonComponent.container.sessionListener.get());

        // Compose content of the screen: the create-team form on this view model (default modifier)
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(2098642479, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    ConversationScreensKtKt.CreateTeamScreen(null, viewModel, composer, 0, 1);
                    return Unit.INSTANCE;
                }));
    }

    public static final class Companion {
        /** Opens team creation for the workspace; onCreate reads it back from "extra.workspace.id". */
        public Intent createTeamIntent(Context context, String workspaceId) {
            return new Intent(context, CreateTeamActivity.class).putExtra("extra.workspace.id", workspaceId);
        }
    }
}
