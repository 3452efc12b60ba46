/*
 * Handles clicks on a connection-request row, with selector choosing one of three actions for the
 * row's ContactRequest. Selectors 0 and 1 use the request's connectionId: they first call
 * filterContacts on the fragment's view model, then launch AcceptConnectionCoroutine or
 * RemoveContactCoroutine in that view model's scope. Any other selector opens the contact's
 * details by contactId when the network is connected, and otherwise shows a snackbar. Each branch
 * casts the holder's callback to ColleagueListFragment, so that fragment must be the callback.
 */
package app.connections2;

import android.content.Context;
import android.view.View;

import app.storage.NetworkStatusInteractor;

import navigation.IntentNavigator;
import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public final class ConnectionRequestClickListener implements View.OnClickListener {
    // Picks which of the merged click handlers runs
    public final int selector;
    /**
     * Its callback leads to the fragment, and through it to the view model.
     */
    public final ConnectionRequestViewHolder holder;
    /**
     * Final and captured when the listener is made, so a row rebound to another request needs a
     * new listener.
     */
    public final ContactRequest request;

    public ConnectionRequestClickListener(ConnectionRequestViewHolder connectionRequestViewHolder, ContactRequest contactRequest, int i) {
        this.selector = i;
        this.holder = connectionRequestViewHolder;
        this.request = contactRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        ContactRequest contactRequest = this.request;
        ConnectionRequestViewHolder connectionRequestViewHolder = this.holder;
        // Every value other than 0 and 1 falls into default.
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest, "$request");
                // The cast throws ClassCastException if the callback is any other implementation.
                ColleagueListFragment colleagueListFragment = (ColleagueListFragment) connectionRequestViewHolder.callback;
                // getClass() on a null callback throws NullPointerException before any work is
                // done.
                colleagueListFragment.getClass();
                String str = contactRequest.connectionId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "connectionId");
                AddConnectionsViewModel viewModel = colleagueListFragment.getViewModel();
                // filterContacts runs synchronously, so the state changes before the accept
                // coroutine starts.
                viewModel.filterContacts(str);
                // Launched in the view model's scope, so the accept outlives this view but stops
                // if the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> AcceptConnectionCoroutineKt.AcceptConnectionCoroutine(viewModel, str, continuation));
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest, "$request");
                ColleagueListFragment colleagueListFragment2 = (ColleagueListFragment) connectionRequestViewHolder.callback;
                colleagueListFragment2.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest.contactId, "userId");
                // The removal is keyed by connectionId, as the accept branch is.
                String str2 = contactRequest.connectionId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "connectionId");
                AddConnectionsViewModel viewModel2 = colleagueListFragment2.getViewModel();
                // Same order as selector 0: the state update first, then the
                // RemoveContactCoroutine launch.
                viewModel2.filterContacts(str2);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> RemoveContactCoroutineKt.RemoveContactCoroutine(viewModel2, str2, continuation));
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRequest, "$request");
                ColleagueListFragment colleagueListFragment3 = (ColleagueListFragment) connectionRequestViewHolder.callback;
                colleagueListFragment3.getClass();
                String str3 = contactRequest.contactId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "userID");
                // Whether details open depends on connectivity as the view model's network status
                // interactor reports it.
                if (colleagueListFragment3.getViewModel().networkStatusInteractor.isConnected()) {
                    Navigator2 navigator2 = colleagueListFragment3.navigator;
                    // navigator is a late-set field; if it is still null, the
                    // uninitialized-property exception below is reached.
                    if (navigator2 != null) {
                        Context requireContext = colleagueListFragment3.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        ((IntentNavigator) navigator2).openContactDetails(requireContext, str3, false);
                        return;
                    }
                    // This call always throws; throw null only marks the path as ending for the
                    // compiler.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // When offline, a snackbar from a string resource is shown and nothing is opened.
                AppUtils.showSnackbarRes(colleagueListFragment3, 2132019061);
                return;
            }
        }
    }
}
