/*
 * Value for an invitation not yet acted on: a required name and type plus an optional description.
 * ViewStateRenderer writes the name to the counter text. When description is null, the renderer
 * builds the footer from a type-specific string formatted with the name.
 */
package app.ui.profile;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

import nz.co.dravonia.app.infrastructure.models.InvitationType;

public final class UnactionedViewState extends ViewState {
    public final String description;
    public final String name;
    public final InvitationType type;

    /**
     * description is the only argument allowed to be null.
     */
    public UnactionedViewState(String name, String description, InvitationType type) {
        ConversationScreensKt.checkParameterNotNull(name, "name");
        ConversationScreensKt.checkParameterNotNull(type, "type");
        this.name = name;
        this.description = description;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnactionedViewState)) {
            return false;
        }
        UnactionedViewState other = (UnactionedViewState) obj;
        if (!ConversationScreensKt.areEqual(this.name, other.name)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.description, other.description)) {
            return false;
        }
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        int n;
        // The hash is type + 31 × (31 × name + description), with a null description counted as 0.
        // Example: name "a" and description null give (0 + 3007) × 31 = 93217, plus the type hash.
        int n2 = this.name.hashCode() * 31;
        String string = this.description;
        if (string == null) {
            n = 0;
        } else {
            n = string.hashCode();
        }

        return this.type.hashCode() + (n + n2) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("UnactionedViewState(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
