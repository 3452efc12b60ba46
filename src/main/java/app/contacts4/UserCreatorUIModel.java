/*
 * Creator entry for a user, identified by a required id and a required name; equality and hashing
 * use both.
 */
package app.contacts4;

import kotlin.jvm.internal.Intrinsics;
public final class UserCreatorUIModel extends CreatorUIModel {
    public final String id;
    /**
     * Same string as the inherited userName; equals, hashCode and toString read this copy.
     */
    public final String userName2;

    public UserCreatorUIModel(String id, String userName) {
        super(userName);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.id = id;
        this.userName2 = userName;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserCreatorUIModel)) {
            return false;
        }
        UserCreatorUIModel userCreatorUIModel = (UserCreatorUIModel) other;
        if (!Intrinsics.areEqual(this.id, userCreatorUIModel.id)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.userName2, (Object) userCreatorUIModel.userName2);
    }

    @Override
    public final int hashCode() {
        // Computes id.hashCode() * 31 + userName2.hashCode(). For example, id "a" (97) and name
        // "b" (98) give 97 * 31 + 98 = 3105.
        return this.userName2.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserCreatorUIModel(id=" + this.id + ", userName=" + this.userName2 + ")";
    }
}
