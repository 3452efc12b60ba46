/*
 * A value object for a consent search request: a non-null patient id query plus a created-by-me
 * flag. Equality, hashing and text are all built from these two fields.
 */
package app.consent3;

import app.ui.conversation.ConversationScreensKt;

public final class SearchConsentEvent {
    public final String queryPatientId;
    public final boolean isCreatedByMe;

    public SearchConsentEvent(String queryPatientId, boolean isCreatedByMe) {
        // Rejecting null here lets equals and hashCode use queryPatientId with no null checks.
        ConversationScreensKt.checkParameterNotNull(queryPatientId, "queryPatientId");
        this.queryPatientId = queryPatientId;
        this.isCreatedByMe = isCreatedByMe;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchConsentEvent)) {
            return false;
        }
        SearchConsentEvent searchConsentEvent = (SearchConsentEvent) obj;
        String str = searchConsentEvent.queryPatientId;
        String str2 = queryPatientId;

        if (!ConversationScreensKt.areEqual(str2, str)) {
            return false;
        }

        return isCreatedByMe == searchConsentEvent.isCreatedByMe;
    }

    public final int hashCode() {
        // Booleans hash as Boolean.hashCode does, 1231 for true and 1237 for false. For example,
        // id "A" (hash 65) with true gives 65*31+1231 = 3246.
        return queryPatientId.hashCode() * 31 + (isCreatedByMe ? 1231 : 1237);
    }

    public final String toString() {
        return "SearchConsentEvent(queryPatientId=" + queryPatientId + ", isCreatedByMe=" + isCreatedByMe + ")";
    }
}
