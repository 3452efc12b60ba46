/*
 * Value holding a required name and invitation type. ViewStateRenderer shows the expired-link view
 * with this name and a done button.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

import nz.co.dravonia.app.infrastructure.models.InvitationType;

public final class OneTimeUseViewState extends ViewState {
    public final String name;
    public final InvitationType type;

    /**
     * Type comes first here, the reverse of the field order and of toString, so check argument
     * order at call sites.
     */
    public OneTimeUseViewState(InvitationType type, String name) {
        ConversationScreensKt.checkParameterNotNull(name, "name");
        ConversationScreensKt.checkParameterNotNull(type, "type");
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneTimeUseViewState)) {
            return false;
        }
        OneTimeUseViewState other = (OneTimeUseViewState) obj;
        if (!ConversationScreensKt.areEqual(this.name, other.name)) {
            return false;
        }
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // The hash is type hash + 31 × name hash. The type part is the enum constant's identity
        // hash, so results differ between runs.
        return this.type.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OneTimeUseViewState(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
