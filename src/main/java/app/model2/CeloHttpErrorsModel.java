/*
 * Wraps a list of errors, which may be null, as a value with equals, hashCode and toString.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;

import java.util.ArrayList;
import java.util.List;

public final class CeloHttpErrorsModel {
    public final List errors;

    /**
     * Stores the given list itself, so later changes to it show up in hashCode and toString.
     */
    public CeloHttpErrorsModel(ArrayList errors2) {
        this.errors = errors2;
    }

    public final int hashCode() {
        List list = this.errors;
        // A null list hashes to 0, while an empty list hashes to 1 by the List contract.
        return list == null ? 0 : list.hashCode();
    }

    public final String toString() {
        return new StringBuilder("CeloHttpErrorsModel(errors=").append(this.errors).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CeloHttpErrorsModel)) {
            return false;
        }
        CeloHttpErrorsModel celoHttpErrorsModel = (CeloHttpErrorsModel) obj;
        if (!ConversationScreensKt.areEqual(this.errors, celoHttpErrorsModel.errors)) {
            return false;
        }
        return true;
    }
}
