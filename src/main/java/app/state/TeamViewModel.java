package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.repository2.SessionListener;
import app.ui.conversation.ConversationScreensKt;

import androidx.lifecycle.ViewModel;

public final class TeamViewModel extends ViewModel {
    public final String teamId;
    public final SessionListener teamRepo;
    public final MutableState teamState;

    public TeamViewModel(String str, SessionListener sessionListener) {
        // Only teamRepo is checked here; teamId may be null.
        ConversationScreensKt.checkParameterNotNull(sessionListener, "teamRepo");
        this.teamId = str;
        this.teamRepo = sessionListener;
        // teamState starts empty (null) and takes neither teamId nor teamRepo; it later holds the
        // create request's ApiResult (TeamSuccess or ApiError).
        this.teamState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}
