/*
 * Holds the dependencies and the current search text for the conversation search screen.
 * SearchQueryListener reads query to decide whether a submit should reach SearchSubmit.loadQuery.
 */
package app.messages.search;

import app.ui.conversation.ConversationScreensKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import androidx.paging.PagingConfig;

import app.repository2.ConversationRepository;


import app.storage.NetworkStatusInteractor;

import app.ui.viewmodel.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    public final CoroutineDispatcher dispatcher;
    public final ConversationRepository conversationRepository;
    public final CoroutineScope coroutineScope;
    public final NetworkStatusInteractor networkStatusInteractor;
    /**
     * Starts as "". SearchQueryListener compares submitted text against this value after turning
     * null text into "".
     */
    public String query;
    public final PagingConfig throttle;

    public SearchViewModel(ConversationRepository conversationRepository,
                           CoroutineScope coroutineScope,
                           NetworkStatusInteractor networkStatusInteractor,
                           CoroutineDispatcher dispatcher) {
        super(dispatcher);
        this.conversationRepository = conversationRepository;
        this.coroutineScope = coroutineScope;
        this.networkStatusInteractor = networkStatusInteractor;
        this.dispatcher = dispatcher;
        this.query = "";
        // In androidx.paging order: page size 10, prefetch distance 10, no placeholders, initial
        // load 30. The first load therefore fetches three pages of 10 items.
        this.throttle = new PagingConfig(10, 10, false, 30);
        ConversationScreensKt.checkParameterIsNotNull(conversationRepository, "conversationRepository");
        ConversationScreensKt.checkParameterIsNotNull(coroutineScope, "coroutineScope");
        ConversationScreensKt.checkParameterIsNotNull(networkStatusInteractor, "networkStatusInteractor");
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return this.dispatcher;
    }
}
