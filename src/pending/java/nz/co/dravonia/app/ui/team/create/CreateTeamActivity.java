package nz.co.dravonia.app.ui.team.create;

import android.os.Bundle;

import activitycompose.ContentSetter;
import app.conversation4.ActivityInjector;
import composition.ContentLambda;
import content.ActivityContent;
import app.ui.conversation.ConversationScreensKt;
import inject.CreateTeamViewModelFactory;
import app.repository2.SessionListener;
import targets.CreateTeamNavigationTarget;
import teamcreate.CreateTeamViewModel;

/**
 * Team creation screen for the workspace named in the "extra.workspace.id" intent extra.
 */
public final class CreateTeamActivity extends ActivityInjector {

    public static final CreateTeamNavigationTarget TOOLBAR_DEFAULTS = new CreateTeamNavigationTarget(10, 0);

    public CreateTeamViewModelFactory viewModelFactory;

    public CreateTeamViewModel viewModel;

    public CreateTeamActivity() {
        super(27);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String extras = getIntent().getStringExtra("extra.workspace.id");
        // An absent extra falls back to an empty workspace id rather than null.
        String workspaceId = extras != null ? extras : "";
        CreateTeamViewModelFactory factory = viewModelFactory;
        // If the factory was not injected, this throws and no view model is built.
        if (factory == null) {
            ConversationScreensKt.throwUninitialized("viewModelFactory");
            throw null;
        }
        viewModel = new CreateTeamViewModel(workspaceId, (SessionListener) factory.holder.component.sessionListenerProvider.get());

        // Compose content of the screen
        ActivityContent content = new ActivityContent(27, this);
        ContentSetter.setContent(this, new ContentLambda(content, true, 2098642479));
    }
}
