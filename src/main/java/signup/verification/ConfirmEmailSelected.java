/*
 * Event carrying the code string the user submitted; EmailConfirmClickListener builds it from the
 * code input's text.
 */
package signup.verification;

import app.ui.conversation.ConversationScreensKt;

public final class ConfirmEmailSelected extends EmailConfirmEvent {
    public final String code;

    public ConfirmEmailSelected(String str) {
        this.code = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmEmailSelected)) {
            return false;
        }
        // Equality goes through ConversationScreensKt.areEqual on the code, while hashCode uses
        // the string's own hashCode, so the code must be non-null for hashing.
        return ConversationScreensKt.areEqual(this.code, ((ConfirmEmailSelected) obj).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConfirmEmailSelected(code=").append(this.code).append(")").toString();
    }
}
