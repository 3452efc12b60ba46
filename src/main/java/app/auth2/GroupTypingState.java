/*
 * PresenceState variant listing the names of participants who are typing; equality and hash follow
 * the list's own equals and hashCode.
 */
package app.auth2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GroupTypingState extends PresenceState {
    public final List participantNames;

    public GroupTypingState(ArrayList participantNames) {
        // The list is stored as given, neither copied nor null-checked, so later changes to it
        // show through here and a null list makes hashCode throw.
        this.participantNames = participantNames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupTypingState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participantNames, ((GroupTypingState) obj).participantNames)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.participantNames.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("GroupTyping(participantNames=").append(this.participantNames).append(")").toString();
    }
}
