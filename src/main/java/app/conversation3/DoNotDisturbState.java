/*
 * An immutable value that pairs a do-not-disturb flag with a display name and compares both fields
 * for equality.
 */
package app.conversation3;

import app.ui.conversation.ConversationScreensKt;


public final class DoNotDisturbState {
    public final String displayName;
    public final boolean isDoNotDisturbOn;

    public DoNotDisturbState(boolean z, String str) {
        // A null name is rejected here because hashCode dereferences it without a check.
        ConversationScreensKt.checkParameterNotNull(str, "name");
        this.isDoNotDisturbOn = z;
        this.displayName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoNotDisturbState)) {
            return false;
        }
        DoNotDisturbState doNotDisturbState = (DoNotDisturbState) obj;
        if (this.isDoNotDisturbOn != doNotDisturbState.isDoNotDisturbOn) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.displayName, doNotDisturbState.displayName);
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false, times 31, plus the
        // name hash. For example, name "a" (hash 97) with the flag on gives 1231*31 + 97 = 38258.
        return this.displayName.hashCode() + ((this.isDoNotDisturbOn ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "DoNotDisturb(isDoNotDisturbOn=" + this.isDoNotDisturbOn + ", name=" + this.displayName + ")";
    }
}
