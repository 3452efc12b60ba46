/*
 * Holds the screen state for choosing who to start a chat with, and restarts a contact search
 * whenever the typed query changes. The state is a Compose MutableState that starts as loading,
 * and the base class reads and writes it through getUiState and setUiState. onQueryChanged keeps
 * one LoadContactsJob running at a time in the view model's scope and cancels the previous one.
 * The constructor also exposes the privacy-controls flow from the chat-creation interactor.
 */
package app.contacts4;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import app.auth2.CreateChatInteractor;
import app.auth2.CreateChatInteractorImpl;
import app.consent.state.ViewState;
import app.consent.state.ViewStateLoading;
import app.ixrera.IxreRaSearchResultViewState;
import app.ixrera.IxreRaViewModel2;
import app.repository2.PrivacyControlsRepository;
import app.storage.GetCurrentLoginUserInteractor;
import app.storage.SessionObserver;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import kotlinx.coroutines.flow.Flow;

public final class CreateChatViewModel extends IxreRaViewModel2 {
    /**
     * The picker interactor the search jobs (LoadContactsJob, FetchTeamsJob, ...) query: the same
     * object the base class searches through.
     */
    public final SessionObserver contactRepository;
    /**
     * The signed-in user's profile source (the same interactor the base class holds); LoadContactsJob
     * reads the user's identity verification status through it.
     */
    public final GetCurrentLoginUserInteractor userRepository;
    /**
     * Privacy-controls flow taken from the interactor's repository. The constructor's casts
     * require a CreateChatInteractorImpl whose repository is a PrivacyControlsRepository; anything
     * else makes construction throw ClassCastException.
     */
    public final Flow chatCreator;
    /**
     * Uses structural equality, so setting a value equal to the current one does not notify
     * Compose readers.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(ViewStateLoading.instance, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * The last launched search job, kept only so the next accepted query can cancel it; null until
     * the first search.
     */
    private Job currentLoadJob;

    public CreateChatViewModel(SessionObserver ixreRaInteractor, CreateChatInteractor createChatInteractor, GetCurrentLoginUserInteractor getCurrentLoginUserInteractor, Marker imageUrlResolver) {
        super(ixreRaInteractor, getCurrentLoginUserInteractor, imageUrlResolver);
        Intrinsics.checkNotNullParameter(ixreRaInteractor, "ixreRaInteractor");
        Intrinsics.checkNotNullParameter(createChatInteractor, "createChatInteractor");
        Intrinsics.checkNotNullParameter(getCurrentLoginUserInteractor, "getCurrentLoginUserInteractor");
        Intrinsics.checkNotNullParameter(imageUrlResolver, "imageUrlResolver");
        this.contactRepository = ixreRaInteractor;
        this.userRepository = getCurrentLoginUserInteractor;
        SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.chatCreator = ((PrivacyControlsRepository) ((CreateChatInteractorImpl) createChatInteractor).getRepository()).observePrivacyControls();
    }

    @Override
    public final ViewState getUiState() {
        return (ViewState) this.state.getValue();
    }

    @Override
    public final void onQueryChanged(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // An empty query is ignored entirely: the state is left as it is and a running search is
        // not cancelled.
        if (query.length() != 0) {
            ViewState viewState = getUiState();
            IxreRaSearchResultViewState searchResultState;
            if (viewState instanceof IxreRaSearchResultViewState) {
                searchResultState = (IxreRaSearchResultViewState) viewState;
            } else {
                searchResultState = null;
            }
            // Skips the search when the state already shows results for this query. Any other
            // state, such as loading, compares against null and always searches. Example: with
            // results showing for "ann", the query "ann" does nothing, while "anna" restarts the
            // search.
            if (!Intrinsics.areEqual(query, searchResultState != null ? searchResultState.query : null)) {
                // Every accepted change launches a new job and cancels the job still running from
                // the previous query.
                if (this.currentLoadJob != null) {
                    this.currentLoadJob.cancel((CancellationException) null);
                }
                LoadContactsJob loadContactsJob = new LoadContactsJob(this, query);
                // The job runs in viewModelScope, so clearing the view model also cancels it.
                this.currentLoadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> loadContactsJob.invokeSuspend(scope, continuation));
                return;
            }
        }
    }

    @Override
    public final void setUiState(ViewState viewState) {
        this.state.setValue(viewState);
    }
}
