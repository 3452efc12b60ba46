/*
 * Value type for a create-account event carrying two password strings, with field-based equality,
 * hashing and text form.
 */
package registration;

import app.ui.conversation.ConversationScreensKt;

public final class CreateAccountSelectedEvent extends SignUpEvent {
    public final String newPassword;
    public final String confirmPassword;

    public CreateAccountSelectedEvent(String newPassword, String confirmPassword) {
        super();
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public final String toString() {
        return "CreateAccountSelected(newPassword=" + this.newPassword + ", confirmPassword=" + this.confirmPassword + ")";
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the newPassword hash plus the confirmPassword hash; for "a" and "b"
        // that is 97 * 31 + 98 = 3105. Both fields must be non-null or this throws
        // NullPointerException.
        int result = this.newPassword.hashCode() * 31;
        return this.confirmPassword.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise both fields must match under
        // ConversationScreensKt.areEqual.
        if (this != other) {
            if (other instanceof CreateAccountSelectedEvent) {
                CreateAccountSelectedEvent event = (CreateAccountSelectedEvent) other;
                if (ConversationScreensKt.areEqual(this.newPassword, event.newPassword) && ConversationScreensKt.areEqual(this.confirmPassword, event.confirmPassword)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
