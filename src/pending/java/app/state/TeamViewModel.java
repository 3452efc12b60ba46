package app.state;

import app.auth2.AuthDispatchers;
import app.concurrency.SharingPolicy;
import app.concurrency.TeamStateFlow;
import app.repository2.SessionListener;
import app.tasks.QueryRunner;

import app.ui.conversation.ConversationScreensKt;

import androidx.lifecycle.ViewModel;

public final class TeamViewModel extends ViewModel {
    public final String teamId;
    public final SessionListener teamRepo;
    public final TeamStateFlow teamState;

    public TeamViewModel(String str, SessionListener sessionListener) {
        // Only teamRepo is checked here; teamId may be null.
        ConversationScreensKt.checkParameterNotNull(sessionListener, "teamRepo");
        this.teamId = str;
        this.teamRepo = sessionListener;
        // teamState is built during construction and takes neither teamId nor teamRepo.
        this.teamState = QueryRunner.toStateFlow(AuthDispatchers.IO, SharingPolicy.EAGERLY);
    }
}
