/*
 * Immutable mention stored with a message: the mentioned entity's id, its scope type, its display
 * name and an index. toMessageMention converts it to the MessageMention model with the same four
 * values.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.model.state.ConversationScope;

import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention;

public final class MessageEntityMention {
   /**
    * Plain int with no range check here; equality and hashing include it.
    */
   public final int index;

    public final String name;

    public final String entityId;

    public final ConversationScope type;

    /**
     * The id parameter is stored as entityId. id, type and name must be non-null, and toString
     * prints entityId under the label id.
     */
    public MessageEntityMention(String id, ConversationScope type, String name, int index) {

        checkNotNullParameter(id, "id");
        checkNotNullParameter(type, "type");
        checkNotNullParameter(name, "name");

        this.entityId = id;
        this.type = type;
        this.name = name;
        this.index = index;
    }

    public final MessageMention toMessageMention() {
        return new MessageMention(this.entityId, this.type, this.name, this.index);
    }

    public String toString() {
        return "MessageEntityMention(id=" + this.entityId + ", type=" + this.type + ", name=" + this.name + ", index=" + this.index + ")";
    }

    /**
     * 31-multiplier combination of all four fields; no null checks are needed because the
     * constructor rejects null for the three references.
     */
    public int hashCode() {
        int result = this.entityId.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.index;
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageEntityMention)) {
            return false;
        } else {
            MessageEntityMention that = (MessageEntityMention) other;
            if (!areEqual(this.entityId, that.entityId)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (!areEqual(this.name, that.name)) {
                return false;
            } else {
                return this.index == that.index;
            }
        }
    }
}
