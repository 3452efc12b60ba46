package app.teams;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository2.SessionListener;
import app.repository2.SessionMarker;

import app.scope.CoroutineScope;
import app.ui.compose2.ComposeUtils;
import app.ui2.BuildersKt;

import app.collections.EmptySet;

/**
 * Team ui
 */
public final class TeamViewModel extends ViewModel {
    public final SessionListener teamRepository;
    public final SessionMarker userInfoRepository;
    public LiveData loadJob;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;
    public final String teamId;

    public TeamViewModel(String teamId, SessionListener teamRepo, SessionMarker userInfoRepo) {
        this.teamId = teamId;
        this.teamRepository = teamRepo;
        this.userInfoRepository = userInfoRepo;
        // Starts as an empty set so observers get a value before the first team load arrives.
        MutableLiveData sessionsState = new MutableLiveData(EmptySet.INSTANCE);
        this.mutableState = sessionsState;
        // Same object as mutableState, exposed for reading.
        this.state = this.mutableState;
        CoroutineScope viewModelScope = ComposeUtils.viewModelScope(this);
        // Loading starts inside the constructor, so the team id and repositories must be assigned
        // above this line.
        BuildersKt.launch(viewModelScope, null, null, new LoadTeamsCoroutine(this, null), 3);
    }
}
