/*
 * Routes each value to one of several transformations chosen by kind, then emits the result
 * downstream. Each branch casts value to the type it expects, so a mismatched kind throws
 * ClassCastException.
 */
package app.ui.conversationpicker

import app.consent.state.ViewState
import app.contacts2.ResultState
import androidx.paging.PagingData
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.UserInfo
import profile.NameInput
import profile.ProfileState
import profile.UserInfoState

/**
 * Passes each value on to [downstream] after applying the transformation selected by [kind].
 */
class PickerFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Passes c_2.l a predicate that is true for non-archived conversations, and passes
            // c_2.f a lambda that wraps each conversation in ConversationListPickerItem.
            0 -> downstream.emit(
                c_2.f(c_2.l(value as PagingData<Conversation>) { conversation -> !conversation.isArchived }) { conversation ->
                    ConversationListPickerItem(conversation)
                }
            )

            1 -> downstream.emit((value as Conversation?) != null)

            2 -> if (value is NameInput) {
                downstream.emit(value)
            }

            // Casting a null value fails here.
            3 -> if ((value as ProfileState) !is NameInput) {
                downstream.emit(value)
            }

            4 -> {
                val input = value as NameInput
                // A first name "Ana" with an empty last name emits false.
                downstream.emit(input.firstName.isNotEmpty() && input.lastName.isNotEmpty())
            }

            5 -> downstream.emit(UserInfoState(value as UserInfo, true))

            // Emits null when the ViewState is not a ResultState.
            6 -> downstream.emit((value as ViewState) as? ResultState)

            else -> downstream.emit((value as CharSequence).toString())
        }
    }
}
