/*
 * State holding only an invitation type. Two instances are equal when they share the same
 * constant, and the hash is that constant's hash. InviteMetadataCollector passes it to
 * renderProfileState. ViewStateRenderer shows the expired-link view with text and an image chosen
 * by type, falling back to defaults for unlisted types.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

import nz.co.dravonia.app.infrastructure.models.InvitationType;

public final class RevokedViewState extends ViewState {
    public final InvitationType type;

    public RevokedViewState(InvitationType type) {
        ConversationScreensKt.checkParameterNotNull(type, "type");
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevokedViewState)) {
            return false;
        }
        return this.type == ((RevokedViewState) obj).type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RevokedViewState(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
