/*
 * Tells DiffUtil how to compare MessageUiModel entries. Two entries are the same item when their
 * message markers match under areEqual. They have the same contents when the whole models match
 * under areEqual. Both arguments are cast to MessageUiModel, so a list diffed with this callback
 * must hold only that type or the cast throws.
 */
package app.ui.adapters;

import app.ui.conversation2.MessageUiModel;
import app.ui.conversation.ConversationScreensKt;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        MessageUiModel messageUiModel = (MessageUiModel) obj;

        MessageUiModel messageUiModel2 = (MessageUiModel) obj2;

        ConversationScreensKt.checkParameterNotNull(messageUiModel, "oldItem");
        ConversationScreensKt.checkParameterNotNull(messageUiModel2, "newItem");

        return ConversationScreensKt.areEqual(messageUiModel, messageUiModel2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        MessageUiModel messageUiModel = (MessageUiModel) obj;
        MessageUiModel messageUiModel2 = (MessageUiModel) obj2;
        ConversationScreensKt.checkParameterNotNull(messageUiModel, "oldItem");
        ConversationScreensKt.checkParameterNotNull(messageUiModel2, "newItem");
        return ConversationScreensKt.areEqual(
                messageUiModel.message.getMarker(),
                messageUiModel2.message.getMarker()
        );
    }
}
