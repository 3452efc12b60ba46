/*
 * Event carrying the position text typed by the user, which the view model folds into its view
 * state.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import app.util4.WorkspaceEvent;

public final class PositionEntered extends WorkspaceEvent {
    public final String position;

    public PositionEntered(String position) {
        // Rejects null with an exception naming the parameter, which lets hashCode dereference
        // position.
        Intrinsics.checkNotNullParameter(position, "position");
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
        return Intrinsics.areEqual(this.position, that.position);
    }

    public final int hashCode() {
        return this.position.hashCode();
    }

    public String toString() {
        return new StringBuilder("PositionEntered(position=").append(this.position).append(")").toString();
    }
}
