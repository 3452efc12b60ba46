/*
 * Four feature flags for a user as an immutable value with field-wise equality; UserInfoEntity
 * embeds it and includes it in its own equality and hash.
 */
package app.data;

public final class UserFeatureEntity {
    public final boolean cylaTo;
    public final boolean photoExport;
    public final boolean onCall;
    public final boolean voip;

    /**
     * Parameters follow field order, and all four are plain booleans, so swapped arguments still
     * compile.
     */
    public UserFeatureEntity(boolean cylaTo, boolean photoExport, boolean onCall, boolean voip) {
        this.cylaTo = cylaTo;
        this.photoExport = photoExport;
        this.onCall = onCall;
        this.voip = voip;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserFeatureEntity)) return false;
        UserFeatureEntity other = (UserFeatureEntity) obj;
        return cylaTo == other.cylaTo &&
                photoExport == other.photoExport &&
                onCall == other.onCall &&
                voip == other.voip;
    }

    @Override
    public int hashCode() {
        // Folds the flags in declaration order, 1231 for true and 1237 for false; all four true
        // gives 1231, then 39392, 1222383 and finally 37895104.
        int result = cylaTo ? 1231 : 1237;
        result = 31 * result + (photoExport ? 1231 : 1237);
        result = 31 * result + (onCall ? 1231 : 1237);
        result = 31 * result + (voip ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "UserFeatureEntity(" +
                "cylaTo=" + cylaTo + ", " +
                "photoExport=" + photoExport + ", " +
                "onCall=" + onCall + ", " +
                "voip=" + voip + ")";
    }
}
