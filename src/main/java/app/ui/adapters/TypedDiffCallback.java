/*
 * One DiffUtil item callback serving four element types, chosen by the int given to the
 * constructor. The value 0 selects MessageUIO, 1 selects Workspace, 2 selects ThumbnailItem, and
 * any other value selects ConversationUiModel. areContentsTheSame compares whole objects with
 * areEqual for every type, while areItemsTheSame compares only identity fields. Both methods cast
 * their arguments to the type that this.type picks, so a callback must only diff lists of that
 * type.
 */
package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;
import app.conversations.ConversationUiModel;
import app.data.MessageUIO;
import app.media2.ThumbnailItem;

import nz.co.dravonia.app.infrastructure.models.Workspace;

public final class TypedDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {

    /**
     * Fixed at construction. It selects the switch branch in both compare methods, so the two
     * methods always agree on the element type.
     */
    public final int type;

    public TypedDiffCallback(int i) {
        this.type = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.type) {
            case 0:

            {
                MessageUIO messageUIO = (MessageUIO) obj3;
                MessageUIO messageUIO2 = (MessageUIO) obj2;
                ConversationScreensKt.checkParameterNotNull(messageUIO, "oldItem");
                ConversationScreensKt.checkParameterNotNull(messageUIO2, "newItem");
                return ConversationScreensKt.areEqual(messageUIO, messageUIO2);

            }
            case 1:

            {

                Workspace workspace = (Workspace) obj3;


                Workspace workspace2 = (Workspace) obj2;
                ConversationScreensKt.checkParameterNotNull(workspace, "oldItem");
                ConversationScreensKt.checkParameterNotNull(workspace2, "newItem");
                return ConversationScreensKt.areEqual(workspace, workspace2);
            }
            case 2:

            {
                ThumbnailItem thumbnailItem = (ThumbnailItem) obj3;
                ThumbnailItem thumbnailItem2 = (ThumbnailItem) obj2;
                ConversationScreensKt.checkParameterNotNull(thumbnailItem, "oldItem");
                ConversationScreensKt.checkParameterNotNull(thumbnailItem2, "newItem");
                return ConversationScreensKt.areEqual(thumbnailItem, thumbnailItem2);
            }
            // Any type value other than 0, 1 or 2 lands here, so such a callback diffs
            // ConversationUiModel entries.
            default: {
                ConversationUiModel conversationUiModel = (ConversationUiModel) obj3;
                ConversationUiModel conversationUiModel2 = (ConversationUiModel) obj2;
                ConversationScreensKt.checkParameterNotNull(conversationUiModel, "oldItem");
                ConversationScreensKt.checkParameterNotNull(conversationUiModel2, "newItem");
                return ConversationScreensKt.areEqual(conversationUiModel, conversationUiModel2);
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.type) {
            case 0:
            {
                MessageUIO messageUIO = (MessageUIO) obj3;
                MessageUIO messageUIO2 = (MessageUIO) obj2;
                ConversationScreensKt.checkParameterNotNull(messageUIO, "oldItem");
                ConversationScreensKt.checkParameterNotNull(messageUIO2, "newItem");
                // Messages count as the same item only when both their runtime class and their key
                // match, so two different subclasses with the same key are different items.
                return ConversationScreensKt.areEqual(messageUIO.getClass(), messageUIO2.getClass()) && ConversationScreensKt.areEqual(messageUIO.key, messageUIO2.key);

            }
            case 1: {

                Workspace workspace = (Workspace) obj3;
                Workspace workspace2 = (Workspace) obj2;
                ConversationScreensKt.checkParameterNotNull(workspace, "oldItem");
                ConversationScreensKt.checkParameterNotNull(workspace2, "newItem");
                // Workspaces must match on both id and department name; a department name change
                // makes DiffUtil treat the entry as a removal plus an insertion rather than an
                // update.
                return ConversationScreensKt.areEqual(workspace.getId(), workspace2.getId()) && ConversationScreensKt.areEqual(workspace.getDepartmentName(), workspace2.getDepartmentName());

            }
            case 2: {
                ThumbnailItem thumbnailItem = (ThumbnailItem) obj3;
                ThumbnailItem thumbnailItem2 = (ThumbnailItem) obj2;
                ConversationScreensKt.checkParameterNotNull(thumbnailItem, "oldItem");
                ConversationScreensKt.checkParameterNotNull(thumbnailItem2, "newItem");
                // Thumbnails are identified by file path alone.
                return ConversationScreensKt.areEqual(thumbnailItem.filePath, thumbnailItem2.filePath);

            }
            default: {
                ConversationUiModel conversationUiModel = (ConversationUiModel) obj3;
                ConversationUiModel conversationUiModel2 = (ConversationUiModel) obj2;
                ConversationScreensKt.checkParameterNotNull(conversationUiModel, "oldItem");
                ConversationScreensKt.checkParameterNotNull(conversationUiModel2, "newItem");
                // Conversations are identified by conversationId alone; a change in any other
                // field shows up through areContentsTheSame as a content change.
                return ConversationScreensKt.areEqual(conversationUiModel.conversationId, conversationUiModel2.conversationId);
            }
        }
    }
}
