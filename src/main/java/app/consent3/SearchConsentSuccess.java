/*
 * A successful search state carrying a non-null list of consent forms and a number of valid days.
 * The renderer fills the list from the forms and the footer from the first form and the day count.
 * Equality, hashing and text use both fields.
 */
package app.consent3;

import app.consent.state.ViewState;
import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class SearchConsentSuccess extends ViewState {
    public final List consentForms;
    public final int consentFormValidDays;

    public SearchConsentSuccess(int consentFormValidDays, List consentForms) {
        super();
        ConversationScreensKt.checkParameterNotNull(consentForms, "consentForms");
        this.consentForms = consentForms;
        this.consentFormValidDays = consentFormValidDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchConsentSuccess)) {
            return false;
        }
        SearchConsentSuccess searchConsentSuccess = (SearchConsentSuccess) obj;
        List forms = searchConsentSuccess.consentForms;

        // Lists compare element by element under the List equals contract before the day counts
        // are compared.
        if (!ConversationScreensKt.areEqual(consentForms, forms)) {
            return false;
        }

        return consentFormValidDays == searchConsentSuccess.consentFormValidDays;
    }

    public final int hashCode() {
        // The list hash times 31, plus the day count. For example, an empty list (hash 1) with 30
        // days gives 1*31+30 = 61.
        return consentForms.hashCode() * 31 + consentFormValidDays;
    }

    public final String toString() {
        return "SearchConsentSuccess(consentForms=" + consentForms + ", consentFormValidDays=" + consentFormValidDays + ")";
    }
}
