/*
 * Turns each emitted list of teams into a view state for the downstream collector. A non-empty
 * list restarts conversation paging in the given scope and emits a TeamListViewState. An empty
 * list emits EmptyEvent when the user manages no workspaces, and ListIsLoading otherwise. The
 * paging job is kept in the view model's pagingFlow, so successive emissions replace it.
 */
package app.chat.externalchat

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.utils.Marker
import app.chat.externalchat.EmptyEvent
import app.consent.state.ViewState

class ContactListCollector(
    private val upstream: FlowCollector<ViewState>,
    private val viewModel: TeamListViewModel,
    private val scope: CoroutineScope,
    private val isLoading: Boolean,
    private val context: Context,
    private val preferences: Marker
) : FlowCollector<List<Team>> {

    override suspend fun emit(value: List<Team>) {

        when (value.isNotEmpty()) {

            true -> {

                // Cancelling first means at most one paging job started here stays alive. Each
                // non-empty emission starts a fresh one.
                viewModel.pagingFlow?.cancel()

                viewModel.pagingFlow = scope.launch {
                    LoadConversationsAction(
                        viewModel = viewModel,
                        context = context,
                        preferences = preferences
                    ).invoke()
                }

                val oldState = (viewModel.teamsState.value as? TeamListViewState)

                // isLoading comes from the constructor, so it stays the same for every emission
                // this collector handles.
                val newState = TeamListViewState(
                    ownerTeams = value,
                    isLoading = isLoading,
                    showMoreButtonState = oldState?.showMoreButtonState ?: when(value.size > 3){
                        true -> ShowMoreButtonState.ShowMore
                        else -> ShowMoreButtonState.Hide
                    }
                )

                upstream.emit(newState)

            }

            else -> {

                // Decides between the two empty states by the user's managed workspaces, not by
                // the team list itself.
                val isWorkspaceEmpty = viewModel.userInfoRepo.getManagedWorkspaces().isEmpty()

                upstream.emit(
                    when (isWorkspaceEmpty) {
                        true -> {
                            EmptyEvent
                        }
                        else -> {
                            ListIsLoading
                        }
                    }
                )

            }

        }

    }

}
