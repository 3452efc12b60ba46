/*
 * Wraps the non-null list of preselected participants that NewIxreRaContract turns into an intent
 * extra. Equality and hashing are both delegated to that list.
 */
package app.ixrera;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class NewIxreRaInputData {
    public final List selectedParticipants;

    public NewIxreRaInputData(List selectedParticipants) {
        ConversationScreensKt.checkParameterNotNull(selectedParticipants, "selectedParticipants");
        this.selectedParticipants = selectedParticipants;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NewIxreRaInputData)) {
            return false;
        }
        NewIxreRaInputData input = (NewIxreRaInputData)other;
        if (!ConversationScreensKt.areEqual(this.selectedParticipants, input.selectedParticipants)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so two inputs with equal lists hash alike, which keeps hashing
        // consistent with equals.
        return this.selectedParticipants.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NewIxreRaInputData(selectedParticipants=").append(this.selectedParticipants).append(")").toString();
    }
}
