/*
 * Immutable value holding the name, id and type of an invitation that has already been actioned,
 * with equality, hashing and text built from all three fields. InviteMetadataCollector reacts to
 * it by observing the profile for the invitation's metadata id. ViewStateRenderer draws it with a
 * badge, a footer and a button label, each chosen by type.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;


import nz.co.dravonia.app.infrastructure.models.InvitationType;

public final class ActionedViewState extends ViewState {
    public final String id;
    public final String name;
    public final InvitationType type;

    /**
     * Arguments come in the order name, id, type, which differs from the field order. All three
     * are rejected when null, so the methods below read them without guards.
     */
    public ActionedViewState(String name, String id, InvitationType type) {
        ConversationScreensKt.checkParameterNotNull(name, "name");
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(type, "type");
        this.name = name;
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionedViewState)) {
            return false;
        }
        ActionedViewState other = (ActionedViewState) obj;
        if (!ConversationScreensKt.areEqual(this.name, other.name)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.id, other.id)) {
            return false;
        }
        // The type is compared by identity, which is enough for enum constants.
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // The formula is type hash + 31 × (31 × name hash + id hash). The enum part is an identity
        // hash, so the result varies between runs and should not be stored.
        return this.type.hashCode() + ((this.name.hashCode() * 31) + java.util.Objects.hashCode(this.id)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionedViewState(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
