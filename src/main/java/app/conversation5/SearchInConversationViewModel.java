/*
 * Drives the in-conversation search screen: one MutableStateFlow holds the whole
 * SearchInConversationViewState, and search() sets its loading flags and then restarts the search
 * coroutine. Each call cancels the job stored in searchJob before launching a new one in
 * viewModelScope, which ends with the view model. This leaves at most one tracked search
 * coroutine.
 */
package app.conversation5;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineStart;

import app.auth2.ConversationInteractor;
import app.auth2.SettingsListener;

import nz.co.dravonia.app.infrastructure.utils.Marker;

import kotlin.collections.EmptyList;

import androidx.lifecycle.ViewModelKt;

public final class SearchInConversationViewModel extends ViewModel {
   /**
    * Builds the view model for one conversation (the search screen's fragment gets it injected and
    * passes the id from its arguments); the other dependencies come from the graph.
    */
   public interface Factory {
      SearchInConversationViewModel create(String conversationId);
   }

   public final String conversationId;
   public final SettingsListener searchMessageInteractor;
   public final ConversationInteractor conversationInteractor;
   public final Marker imageUrlResolver;
   public final MutableStateFlow<SearchInConversationViewState> uiState;
   public Job searchJob;
   public Job job;

   public SearchInConversationViewModel(
      String conversationId,
      SettingsListener searchMessageInteractor,
      ConversationInteractor conversationInteractor,
      Marker imageUrlResolver
   ) {
      super();
      this.conversationId = conversationId;
      this.searchMessageInteractor = searchMessageInteractor;
      this.conversationInteractor = conversationInteractor;
      this.imageUrlResolver = imageUrlResolver;
      // Starts in the initial step with an empty result, hasNextPage true, no loading flags and no
      // error, so nothing shows as loading until search() runs.
      this.uiState = StateFlowKt.MutableStateFlow(
         new SearchInConversationViewState(
            true,
            null,
            null,
            EmptyList.INSTANCE,
            null,
            true,
            false,
            false,
            null
         )
      );
   }

   public final void search(boolean loadMore) {
      MutableStateFlow<SearchInConversationViewState> state;
      SearchInConversationViewState current;
      // Retries until compareAndSet wins, so a concurrent update between the read and the write is
      // not lost. Mask 319 keeps every field except isLoadingMore and isLoading, so the false
      // passed for isInit is ignored. For example, loadMore true gives isLoadingMore true and
      // isLoading false.
      do {
         state = this.uiState;
         current = state.getValue();
      } while (!state.compareAndSet(
            current,
            SearchInConversationViewState.copy$default(
               current,
               false,
               null,
               null,
               null,
               null,
               false,
               loadMore,
               !loadMore,
               null,
               319
            )
         )
      );

      // Cancelling the earlier job first means only the latest call's coroutine keeps running.
      Job previousJob = this.searchJob;
      if (previousJob != null) {
         previousJob.cancel((java.util.concurrent.CancellationException) null);
      }

      this.searchJob = BuildersKt.launch(
         ViewModelKt.getViewModelScope(this),
         kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
         CoroutineStart.DEFAULT,
         new LastSentDateUpdate(this, null)
      );
   }
}
