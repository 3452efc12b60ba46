/*
 * Immutable value for one in-conversation search hit: the matched message's marker and text, the
 * search query, the sender, a display date and an optional call duration. The constructor checks
 * only messageMarker and query for null, and the other fields may be null. hashCode and equals
 * treat nulls consistently, so instances compare by all six fields.
 */
package app.conversation5;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class SearchInConversationResult {
    /**
     * Identifies the message; the diff callback uses this field alone to decide whether two rows
     * are the same item.
     */
    public final String messageMarker;
    /**
     * Null means the row has no call duration; the adapter hides the duration view in that case.
     */
    public final Integer callDurationInMinutes;
    public final String formattedSentDate;
    public final String messageText;
    /**
     * Substring that the adapter bolds, ignoring case, wherever it occurs in messageText.
     */
    public final String query;
    public final SentByParticipant sentByParticipant;

    public SearchInConversationResult(String messageMarker, String messageText, String query, SentByParticipant sentByParticipant, String formattedSentDate, Integer callDurationInMinutes) {

        checkNotNullParameter(messageMarker, "messageMarker");
        checkNotNullParameter(query, "query");

        this.messageMarker = messageMarker;
        this.messageText = messageText;
        this.query = query;
        this.sentByParticipant = sentByParticipant;
        this.formattedSentDate = formattedSentDate;
        this.callDurationInMinutes = callDurationInMinutes;
    }

    public String toString() {
        return "SearchInConversationResultUIO(messageMarker=" + this.messageMarker + ", messageText=" + this.messageText + ", query=" + this.query + ", sentByParticipant=" + this.sentByParticipant + ", formattedSentDate=" + this.formattedSentDate + ", callDurationInMinutes=" + this.callDurationInMinutes + ")";
    }

    /**
     * Standard 31-multiplier combination over the fields in constructor order, with null fields
     * adding 0; messageMarker and query are hashed directly because the constructor rejects null
     * for them.
     */
    public int hashCode() {
        int result = this.messageMarker.hashCode();
        result = result * 31 + (this.messageText == null ? 0 : this.messageText.hashCode());
        result = result * 31 + this.query.hashCode();
        result = result * 31 + (this.sentByParticipant == null ? 0 : this.sentByParticipant.hashCode());
        result = result * 31 + (this.formattedSentDate == null ? 0 : this.formattedSentDate.hashCode());
        result = result * 31 + (this.callDurationInMinutes == null ? 0 : this.callDurationInMinutes.hashCode());
        return result;
    }

    /**
     * Compares all six fields with null-safe equality, so two results that differ only in
     * formattedSentDate are unequal and the adapter rebinds that row.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchInConversationResult)) {
            return false;
        } else {
            SearchInConversationResult that = (SearchInConversationResult) other;
            if (!areEqual(this.messageMarker, that.messageMarker)) {
                return false;
            } else if (!areEqual(this.messageText, that.messageText)) {
                return false;
            } else if (!areEqual(this.query, that.query)) {
                return false;
            } else if (!areEqual(this.sentByParticipant, that.sentByParticipant)) {
                return false;
            } else if (!areEqual(this.formattedSentDate, that.formattedSentDate)) {
                return false;
            } else {
                return areEqual(this.callDurationInMinutes, that.callDurationInMinutes);
            }
        }
    }
}
