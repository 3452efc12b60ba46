/*
 * A parcelable result that carries the id of a newly created conversation. Equality, hash and text
 * all derive from that one id. CreateConversationContract builds it when the create screen returns
 * RESULT_OK.
 */
package app.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationCreated extends CreateConversationResult {

    private final String conversationId;

    /**
     * Reads back exactly the one string written below.
     */
    public static final Parcelable.Creator<ConversationCreated> CREATOR = new Parcelable.Creator<ConversationCreated>() {
        @Override
        public ConversationCreated createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If readString returns null, the constructor's non-null check throws instead of
            // building an instance.
            return new ConversationCreated(parcel.readString());
        }

        @Override
        public ConversationCreated[] newArray(int size) {
            return new ConversationCreated[size];
        }
    };

    /**
     * The id must be non-null but may be empty; parseResult passes "" when the result extra is
     * missing.
     */
    public ConversationCreated(String conversationId) {
        super();
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.conversationId = conversationId;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationCreated)) {
            return false;
        }
        return Intrinsics.areEqual(this.conversationId, ((ConversationCreated) other).conversationId);
    }

    public int hashCode() {
        // No null check is needed, because the constructor rejects a null id.
        return this.conversationId.hashCode();
    }

    public String toString() {
        return "ConversationCreated(conversationId=" + this.conversationId + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the id is written, and the CREATOR must read back exactly this one string in the
        // same order.
        parcel.writeString(this.conversationId);
    }

    public int describeContents() {
        return 0;
    }
}
