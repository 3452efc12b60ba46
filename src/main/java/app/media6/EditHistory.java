/*
 * Immutable pair of a user name and a formatted date, compared and hashed by value. The
 * constructor requires a non-null userName; formattedDate is stored as given.
 */
package app.media6;

public final class EditHistory {
    public final String formattedDate;
    public final String userName;

    public EditHistory(String userName, String formattedDate) {
        // The Kotlin check throws for a null userName, naming the parameter, before any field is
        // assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        this.userName = userName;
        this.formattedDate = formattedDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditHistory)) {
            return false;
        }
        EditHistory editHistoryUIO = (EditHistory) obj;
        // Both fields are compared with areEqual, so two nulls count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.userName, editHistoryUIO.userName) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedDate, editHistoryUIO.formattedDate);
    }

    public final int hashCode() {
        // The hash is userName.hashCode() * 31 + formattedDate.hashCode(), the same field order
        // that equals uses.
        return this.formattedDate.hashCode() + (this.userName.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EditHistoryUIO(userName=");
        builder.append(this.userName);
        builder.append(", formattedDate=");
        return builder.append(this.formattedDate).append(")").toString();
    }
}
