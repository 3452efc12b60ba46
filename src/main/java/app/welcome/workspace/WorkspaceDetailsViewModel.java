/*
 * Holds the workspace details form state in LiveData and reacts to user events. Field events pass
 * a FieldUpdateLambda to updateState, which applies it to the current ViewState, or to a blank
 * one, and publishes the result. NextSelected instead applies the ENABLED toggle and launches the
 * add-workspace coroutine on the IO dispatcher in viewModelScope. events is a separate LiveData
 * for one-off screen states, such as those ResetState publishes.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth2.ChatListener;
import app.network.CeloApiService;
import app.repository2.ContactRepository;
import app.repository2.ConversationObserver2;
import app.repository2.SessionMarker;
import app.util4.WorkspaceEvent;

import timber.log.Timber;


import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.models.LoggedInUser;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.UiEvent;

public final class WorkspaceDetailsViewModel extends ViewModel {
    public final FlagHolder analytics;
    public final ContactRepository contactRepository;
    public final ConversationObserver2 workspaceRepo;
    /**
     * Holds ViewState values. It starts empty, so reads return null until updateState sets a
     * value.
     */
    public final MutableLiveData viewState;
    public final MutableLiveData events;
    public final UiEvent dispatcherProvider;
    public final SessionMarker userInfoRepo;
    public final ChatListener updateMediaDetailsInteractor;
    public final CeloApiService restAdapter;

    public WorkspaceDetailsViewModel(CeloApiService restAdapter, SessionMarker userInfoRepo, ChatListener updateMediaDetailsInteractor, ConversationObserver2 workspaceRepo, ContactRepository contactRepository, UiEvent dispatcherProvider, FlagHolder analytics) {
        Intrinsics.checkNotNullParameter(restAdapter, "restAdapter");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        Intrinsics.checkNotNullParameter(workspaceRepo, "workspaceRepo");
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.restAdapter = restAdapter;
        this.userInfoRepo = userInfoRepo;
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.workspaceRepo = workspaceRepo;
        this.contactRepository = contactRepository;
        this.dispatcherProvider = dispatcherProvider;
        this.analytics = analytics;
        this.viewState = new MutableLiveData();
        this.events = new MutableLiveData();
    }

    public final void handleEvent(WorkspaceEvent workspaceEvent) {
        if (workspaceEvent instanceof WorkspaceSelected) {
            // Workspace, department and position events each pass themselves into
            // FieldUpdateLambda with a distinct index, 0, 1 or 2. An event of any type not tested
            // here changes nothing.
            updateState(new FieldUpdateLambda(workspaceEvent, 0));
        } else if (workspaceEvent instanceof DepartmentSelected) {
            updateState(new FieldUpdateLambda(workspaceEvent, 1));
        } else if (workspaceEvent instanceof PositionEntered) {
            updateState(new FieldUpdateLambda(workspaceEvent, 2));
        } else if (workspaceEvent instanceof NextSelected) {
            ViewState viewState = (ViewState) this.viewState.getValue();
            // A NextSelected that arrives before any state exists is dropped before any toggle or
            // launch.
            if (viewState == null) {
                return;
            }
            updateState(FlagToggleLambda.Companion.getENABLED());
            Timber.Forest.d("check userId for onboarding " + LoggedInUser.INSTANCE.getUserId());
            kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
            this.dispatcherProvider.getClass();
            // The coroutine receives the snapshot read above, taken before the ENABLED toggle, and
            // is cancelled with viewModelScope when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> AddWorkspaceCoroutineKt.addWorkspaceCoroutine(viewState, workspaceEvent, this, continuation));
        }
    }

    /**
     * Runs function on the current state, or on a blank one, and a null result keeps the current
     * state. Example: the first call sees no value, passes ViewState(null, null, null, false) and
     * publishes what comes back. setValue requires the main thread, so callers must be on it.
     */
    public final void updateState(Function1 function) {
        ViewState viewState = (ViewState) this.viewState.getValue();
        if (viewState == null) {
            viewState = new ViewState(null, null, null, false);
        }
        ViewState updated = (ViewState) function.invoke(viewState);
        if (updated == null) {
            updated = (ViewState) this.viewState.getValue();
            if (updated == null) {
                updated = new ViewState(null, null, null, false);
            }
        }
        this.viewState.setValue(updated);
    }
}
