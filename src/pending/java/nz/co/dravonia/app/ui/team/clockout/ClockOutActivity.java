package nz.co.dravonia.app.ui.team.clockout;

import android.os.Bundle;

import activitycompose.ContentSetter;
import app.conversation4.ActivityInjector;
import composition.ContentLambda;
import content.ActivityContent;
import app.ui.conversation.ConversationScreensKt;
import app.inject.ApplicationRefHolderC;
import app.inject.ViewModelFactory2;
import app.repository2.SessionListener;
import app.repository2.SessionMarker;
import targets.ClockOutNavigationTarget;
import teamclockout.ClockOutViewModel;

/**
 * Clock-out screen: the view model is built by hand in onCreate from the injected factory's
 * session providers.
 */
public final class ClockOutActivity extends ActivityInjector {

    public static final ClockOutNavigationTarget TOOLBAR_DEFAULTS = new ClockOutNavigationTarget(10, 0);

    public ViewModelFactory2 viewModelFactory;

    public ClockOutViewModel viewModel;

    public ClockOutActivity() {
        super(26);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
        ViewModelFactory2 factory = viewModelFactory;
        // If viewModelFactory was not injected before this point, the method ends in an exception
        // and no view model is built.
        if (factory == null) {
            ConversationScreensKt.throwUninitialized("viewModelFactory");
            throw null;
        }

        ApplicationRefHolderC holder = factory.holder;
        // A missing team id becomes an empty string, so the view model never receives null.
        viewModel = new ClockOutViewModel(teamId == null ? "" : teamId,
                (SessionListener) holder.component.sessionListenerProvider.get(),
                (SessionMarker) holder.component.sessionMarkerProvider.get()
        );

        // Compose content of the screen
        ActivityContent content = new ActivityContent(25, this);
        ContentSetter.setContent(this, new ContentLambda(content, true, -1199405923));
    }
}
