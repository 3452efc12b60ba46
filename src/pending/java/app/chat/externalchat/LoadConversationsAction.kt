/*
 * Builds a paged stream of conversations from a remote mediator and a local query over the same
 * repository. It keeps only conversations with a non-blank name and caches the pages in the view
 * model scope. Each page is wrapped in a ContactWithMessagePreview and pushed into
 * viewModel.state. invoke keeps collecting for as long as the paging flow runs, which is why
 * ContactListCollector starts it in its own job.
 */
package app.chat.externalchat

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import app.repository2.ConversationQuerySupplier
import app.repository2.UriRemoteMediator
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.utils.Marker

class LoadConversationsAction(

    private val viewModel: TeamListViewModel,
    private val context: Context,
    private val preferences: Marker

) {

    suspend fun invoke(
    ) {

        // All sizes are 50 with placeholders off. The first load fetches 50 items, and another
        // page is requested once the list is within 50 items of its end.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 50,
                prefetchDistance = 50,
                enablePlaceholders = false,
                initialLoadSize = 50
            ),
            remoteMediator = UriRemoteMediator(
                conversationRepo = viewModel.getTeamConversationPagingInteractor.repository
            ),
            pagingSourceFactory = ConversationQuerySupplier(
                conversationRepo = viewModel.getTeamConversationPagingInteractor.repository
            )::createQuery
        )

        pager.flow
            .map {
                // A null name compares as not true, so conversations with null names are dropped
                // along with blank ones.
                it.filter { conversation ->
                    conversation.name?.isNotBlank() == true
                }
            }
            .cachedIn(viewModel.viewModelScope).map {
                ContactWithMessagePreview(
                    it, context, preferences
                )
            }
            .collect {

                // The branch depends on the current value of viewModel.state, not on the page just
                // received.
                val isNotEmpty = viewModel.state.value.isNotEmpty()

                when (isNotEmpty) {

                    true -> {

                        viewModel.state.emit(
                            when (val oldState = viewModel.conversationState.value) {

                                is ExternalChatListViewState -> oldState.copy(
                                    externalContacts = it
                                )

                                else -> {

                                    // Used when conversationState holds any other kind of state,
                                    // so earlier fields are not carried over.
                                    ExternalChatListViewState(
                                        externalContacts = it
                                    )

                                }

                            }
                        )

                    }

                    else -> {

                        // Emitted when viewModel.state is currently empty, and the received page
                        // is then discarded.
                        viewModel.state.emit(
                            //reset the state
                            NoContactsEvent
                        )

                    }

                }

            }

    }

}
