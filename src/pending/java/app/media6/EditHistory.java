package app.media6;

import outline.Hashing;

public final class EditHistory {
    public final String formattedDate;
    public final String userName;

    /**
     * The user name comes first and the date second, which is the reverse of the field order.
     */
    public EditHistory(String userName, String formattedDate) {
        H5.j_2.l(userName, "userName");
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
        return H5.j_2.g(this.userName, editHistoryUIO.userName) && H5.j_2.g(this.formattedDate, editHistoryUIO.formattedDate);
    }

    public final int hashCode() {
        // Both fields must be non-null, since each one is dereferenced here. Example: the hash is
        // userName.hashCode() * 31 + formattedDate.hashCode().
        return this.formattedDate.hashCode() + (this.userName.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EditHistoryUIO(userName=");
        builder.append(this.userName);
        builder.append(", formattedDate=");
        return Hashing.concat(builder, this.formattedDate, ")");
    }
}
