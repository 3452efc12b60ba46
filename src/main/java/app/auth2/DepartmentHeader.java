/*
 * Holds one directory name as an AccessOption entry, and compares and hashes it by that name
 * alone.
 */
package app.auth2;

import app.ui.conversation.ConversationScreensKt;



public final class DepartmentHeader extends AccessOption {
    public final String directoryName;

    public DepartmentHeader(String directoryName) {
        super();
        ConversationScreensKt.checkParameterNotNull(directoryName, "directoryName");
        this.directoryName = directoryName;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DepartmentHeader)) {
            return false;
        }
        DepartmentHeader other = (DepartmentHeader) o;
        if (!ConversationScreensKt.areEqual(this.directoryName, other.directoryName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to String.hashCode, consistent with equals. For example, every header named
        // "A" hashes to 65.
        return this.directoryName.hashCode();
    }

    public final String toString() {
        return new StringBuilder("DepartmentHeader(directoryName=").append(this.directoryName).append(")").toString();
    }
}
