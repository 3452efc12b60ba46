package nz.co.dravonia.app.ui.team.create;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.conversation4.ActivityInjector;
import app.state.TeamViewModel;
import app.ui2.ConversationScreensKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import inject.CreateTeamViewModelFactory;
import app.repository2.SessionListener;
import targets.CreateTeamNavigationTarget;

/**
 * Team creation screen for the workspace named in the "extra.workspace.id" intent extra.
 */
public final class CreateTeamActivity extends ActivityInjector {

    public static final CreateTeamNavigationTarget TOOLBAR_DEFAULTS = new CreateTeamNavigationTarget(10, 0);

    public CreateTeamViewModelFactory viewModelFactory;

    public TeamViewModel viewModel;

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
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        viewModel = new TeamViewModel(workspaceId, (SessionListener) factory.holder.component.sessionListenerProvider.get());

        // Compose content of the screen: the create-team form on this view model (default modifier)
        ComponentActivityKt.setContent(this, null, ComposableLambdaKt.composableLambdaInstance(2098642479, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    ConversationScreensKtKt.CreateTeamScreen(null, viewModel, composer, 0, 1);
                    return Unit.INSTANCE;
                }));
    }
}
