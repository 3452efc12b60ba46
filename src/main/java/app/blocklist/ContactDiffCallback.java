/*
 * Tells the list differ how Contact rows relate. Two contacts are the same row when their ids
 * match and unchanged when the whole contacts are equal, and a changed row gets a Boolean marker
 * payload.
 */
package app.blocklist;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class ContactDiffCallback extends DiffUtil.ItemCallback
{
    @Override
    public final boolean areContentsTheSame(final Object o, final Object o2) {
        final Contact contact = (Contact)o;
        final Contact contact2 = (Contact)o2;
        ConversationScreensKt.checkParameterNotNull(contact, "oldItem");
        ConversationScreensKt.checkParameterNotNull(contact2, "newItem");
        // Uses whole-object equality, so any differing field, not only the visible ones, marks the
        // row as changed.
        return ConversationScreensKt.areEqual(contact, contact2);
    }
    
    @Override
    public final boolean areItemsTheSame(final Object o, final Object o2) {
        final Contact contact = (Contact)o;
        final Contact contact2 = (Contact)o2;
        ConversationScreensKt.checkParameterNotNull(contact, "oldItem");
        ConversationScreensKt.checkParameterNotNull(contact2, "newItem");
        // Identity is the id alone, so a contact whose name changes but keeps its id is treated as
        // the same row and updated in place.
        return ConversationScreensKt.areEqual(contact.getId(), contact2.getId());
    }
    
    @Override
    public final Object getChangePayload(final Object o, final Object o2) {
        final Contact contact = (Contact)o;
        final Contact contact2 = (Contact)o2;
        ConversationScreensKt.checkParameterNotNull(contact, "oldItem");
        ConversationScreensKt.checkParameterNotNull(contact2, "newItem");
        // Always TRUE, so a changed row gets a non-null payload and is rebound through the
        // adapter's payload overload.
        return Boolean.TRUE;
    }
}
