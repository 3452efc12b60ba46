/*
 * Runs one of four fragment callbacks chosen by arity: 0 says whether the adapter has items, 1
 * pairs an at-top flag with the visible messages, 2 adds a pair's second element to
 * selectedParticipants, and any other value flushes that set to the view model. Additions build up
 * until a flush runs while the fragment is resumed.
 */
package app.conversation3

import app.ui.conversation2.MessageUiModel
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.rpc.Message

class ConversationLambda(val presenter: BaseConversationFragment, val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (arity) {
        0 -> presenter.conversationAdapter.itemCount > 0
        1 -> {
            val firstPosition = presenter.layoutManager.findFirstCompletelyVisibleItemPosition()
            val atStart = firstPosition == 0
            val lastPosition = presenter.layoutManager.findLastCompletelyVisibleItemPosition()

            val list = presenter.conversationAdapter.snapshot()

            val sublist = try {
                val start = Math.max(0, firstPosition)
                // Clamps both ends to the list: with first 3, last 5 and 10 items this gives 3
                // until 6, and with no visible item both positions are -1, which gives an empty
                // range.
                val end = Math.min(list.size, lastPosition + 1)
                list.subList(start, end)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            // The item right after the last completely visible one is included as well
            val lastItem = list.getOrNull(lastPosition + 1)

            Pair(
                atStart,
                if (sublist != null) {
                    var items: List<MessageUiModel?> = sublist.toMutableList()
                    if (lastItem != null) {
                        items = items + lastItem
                    }
                    items.map { it!!.message }
                } else emptyList()
            )
        }
        2 -> {
            val pair = p1 as Pair<*, *>
            presenter.selectedParticipants = presenter.selectedParticipants + (pair.second as Iterable<Message>)
            Unit
        }
        else -> {
            val copy = presenter.selectedParticipants.toList()

            if (presenter.isResumed) {
                Timber.d(
                    "mark read waitToMarkAsRead ${
                        presenter.selectedParticipants.joinToString {
                            it.messageText.orEmpty()
                        }
                    }"
                )

                presenter.selectedParticipants = emptySet()
                presenter.viewModel.sendMessages(presenter.conversationId, copy)
            } else {
                // The selection is kept, so the next flush while resumed sends it.
                Timber.d("mark read view is not resumed")
            }
            Unit
        }
    }
}
