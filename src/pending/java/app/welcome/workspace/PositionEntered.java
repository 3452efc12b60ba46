package app.welcome.workspace;

import common.Hashing;
import app.util4.WorkspaceEvent;

/**
 * Event carrying the position text the user typed. Equality and hash follow the text exactly, case
 * included.
 */
public final class PositionEntered extends WorkspaceEvent {
    public final String position;

    public PositionEntered(String position) {
        // Rejecting null here lets hashCode call position.hashCode directly.
        H5.j_2.l(position, "position");
        this.position = position;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionEntered)) {
            return false;
        }
        PositionEntered that = (PositionEntered) other;
        return H5.j_2.g(this.position, that.position);
    }

    public final int hashCode() {
        return this.position.hashCode();
    }

    public String toString() {
        return Hashing.appendParts(new StringBuilder("PositionEntered(position="), this.position, ")");
    }
}
