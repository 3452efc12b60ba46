package app.conversation2

import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * The listener of the conversation list's mute-options dialog (app.dialog.RadioChoiceDialog,
 * held weakly): the list screen ([viewModel], whose presenter applies the picked option) and the
 * [conversation] the options are for. The screen builds one per dialog.
 */
class ConversationItem(
    val viewModel: ConversationListFragment,
    val conversation: Conversation,
)
