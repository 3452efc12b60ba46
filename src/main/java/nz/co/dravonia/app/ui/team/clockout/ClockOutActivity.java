/*
 * Opens a Compose screen for clocking team members out. onCreate takes the team id from the
 * launching intent and builds a TeamViewModel from it plus a session listener and session marker
 * pulled from the injected factory. It then hands the view model's loadJob and state to
 * ClockOutScreen, together with one toggle action bound to the view model and three
 * ClockOutClickHandler callbacks bound to this activity. A new view model is built on every
 * onCreate, so none of its state outlives a recreation of the activity.
 */
package nz.co.dravonia.app.ui.team.clockout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.conversation4.ActivityInjector;
import app.inject.ApplicationRefHolderC;
import app.inject.ViewModelFactory2;
import app.repository2.SessionListener;
import app.repository2.SessionMarker;
import app.teams.ClockOutClickHandler;
import app.teams.ClockOutScreenHostKt;
import app.teams.TeamMemberToggleAction;
import app.teams.TeamViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.conversation.ConversationScreensKt;

public final class ClockOutActivity extends ActivityInjector {

    /**
     * Must be non-null by the time onCreate runs; its singletonComponent container supplies both
     * session objects for the view model.
     */
    public ApplicationRefHolderC viewModelFactory;

    public TeamViewModel viewModel;

    public ClockOutActivity() {
        super(26);
    }

    /** Opens the clock-out screen for the team; onCreate reads the id back from EXTRA_TEAM_ID. */
    public static Intent newIntent(Context context, String teamId) {
        return new Intent(context, ClockOutActivity.class).putExtra("EXTRA_TEAM_ID", teamId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
        ApplicationRefHolderC factory = viewModelFactory;
        if (factory == null) {
            ConversationScreensKt.throwUninitialized("viewModelFactory");
            throw null;
        }

        ViewModelFactory2 holder = factory.singletonComponent;
        // A launch without the extra yields null, so the view model gets an empty team id; for
        // example newIntent(context, null) ends up here as "".
        viewModel = new TeamViewModel(teamId == null ? "" : teamId,
                (SessionListener) holder.container.sessionListener.get(),
                (SessionMarker) holder.container.sessionMarker.get()
        );

        // Compose content of the screen: the team's members (loadJob) with the selection (state);
        // back and cancel close the screen, submit clocks the selected member out first.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1199405923, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // The four handlers are passed by position as cancel, toggle, submit and
                    // second cancel, so their order must match the ClockOutScreen parameters.
                    ClockOutScreenHostKt.ClockOutScreen(viewModel.loadJob, viewModel.state,
                            new ClockOutClickHandler(this, ClockOutClickHandler.CANCEL),
                            new TeamMemberToggleAction(viewModel),
                            new ClockOutClickHandler(this, ClockOutClickHandler.SUBMIT),
                            new ClockOutClickHandler(this, ClockOutClickHandler.CANCEL_2),
                            composer, 0, 0);
                    return Unit.INSTANCE;
                }));
    }
}
