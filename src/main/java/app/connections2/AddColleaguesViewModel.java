/*
 * Holds the view state and the dependencies for inviting picked local contacts. The state flow
 * starts at the empty view state. inviteContacts hands the work to a coroutine object built from
 * this view model and the contact list, so that object can reach the API service, flag holder and
 * state through these public fields.
 */
package app.connections2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.consent.state.ViewStateEmpty;
import app.network.CeloApiService;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class AddColleaguesViewModel extends ViewModel {
    public final FlagHolder analytics;
    public final MutableStateFlow mutableState;
    public final CeloApiService restAdapter;
    public final MutableStateFlow state;

    public AddColleaguesViewModel(CeloApiService restApiService, FlagHolder flagHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restApiService, "restAdapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagHolder, "analytics");
        this.restAdapter = restApiService;
        this.analytics = flagHolder;
        // Starting in the empty state means collectors of state receive a value before any invite
        // has run.
        this.mutableState = StateFlowKt.MutableStateFlow(ViewStateEmpty.instance);
        // state is the same flow object as mutableState, so collectors of either see every update.
        this.state = this.mutableState;
    }

    /** Invites the picked contacts (the account-success page's next button): InviteContactsCoroutine. */
    public final Object inviteContacts(java.util.List<LocalContact> contacts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A fresh coroutine object is built for each call, and its invoke result is returned, so
        // the caller suspends or completes as that object decides.
        return new InviteContactsCoroutine(this, contacts).invoke(continuation);
    }
}
