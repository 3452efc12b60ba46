/*
 * Two mutable flags, isDirty and wipePhotos, with value equality; both start false, the field
 * defaults, since there is no constructor.
 */
package app.auth2;

public final class LibraryCacheState {
    public boolean isDirty;
    public boolean wipePhotos;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryCacheState)) {
            return false;
        }
        LibraryCacheState libraryCacheState = (LibraryCacheState) obj;
        if (this.isDirty != libraryCacheState.isDirty) {
            return false;
        }
        return this.wipePhotos == libraryCacheState.wipePhotos;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1231 or 1237, so both false gives 1237*31+1237 = 39584; setting a flag
        // changes the hash, so an instance should not be changed while it sits in a hash set or
        // serves as a map key.
        return (this.isDirty ? 1231 : 1237) * 31 + (this.wipePhotos ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryCacheState(isDirty=");
        sb.append(this.isDirty);
        sb.append(", wipePhotos=");
        sb.append(this.wipePhotos);
        sb.append(")");
        return sb.toString();
    }
}
