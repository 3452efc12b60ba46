/*
 * View model for one team that starts loading the team from the repository on its own coroutine
 * scope when it is constructed. The loader stores the active-member LiveData in loadJob, while
 * state exposes a set that starts empty.
 */
package app.teams;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository2.SessionListener;
import app.repository2.SessionMarker;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
        MutableLiveData sessionsState = new MutableLiveData(SetsKt.emptySet());
        this.mutableState = sessionsState;
        // state is the same instance as mutableState, so a value set on one is seen through the
        // other.
        this.state = this.mutableState;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Launched last, after teamId and teamRepository are assigned, because the coroutine reads
        // both from this view model.
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTeamsCoroutine(this, null));
    }
}
