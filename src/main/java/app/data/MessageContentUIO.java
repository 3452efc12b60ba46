/*
 * Wraps one MessageUiModel as a list item. Its key is the text form of the wrapped message's id,
 * and equality and hashing depend only on the wrapped model.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.ui.conversation2.MessageUiModel;

public final class MessageContentUIO extends MessageUIO {
    public final MessageUiModel messageUIO;

    public MessageContentUIO(MessageUiModel messageUiModel) {
        // Reads the id through messageUiModel.message, so a null model throws NullPointerException
        // before any field is set; an id of 42 gives the key "42".
        super(String.valueOf(messageUiModel.message.getId()));
        this.messageUIO = messageUiModel;
    }

    /**
     * Two items are equal only when their wrapped models are equal; the key is not compared
     * separately because it comes from the same model.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageContentUIO) || !Intrinsics.areEqual(this.messageUIO, ((MessageContentUIO) obj).messageUIO)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.messageUIO.hashCode();
    }

    public final String toString() {
        StringBuilder r = new StringBuilder("MessageContentUIO(messageUIO=");
        r.append(this.messageUIO);
        r.append(")");
        return r.toString();
    }
}
