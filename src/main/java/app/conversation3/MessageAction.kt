package app.conversation3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nz.co.dravonia.app.R

/**
 * The options of a message's long-press popup (OptionListAdapter rows): icon, title, and whether
 * the row is drawn in the warning colour.
 */
enum class MessageAction(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val isHighlighted: Boolean,
) {
    COPY(R.drawable.ic_message_action_copy, R.string.message_action_copy, false),
    FORWARD(R.drawable.ic_message_action_forward, R.string.message_action_forward, false),
    REPLY(R.drawable.ic_message_action_reply, R.string.message_action_reply, false),
    DELETE(R.drawable.ic_message_action_delete, R.string.message_action_delete, true),
}
