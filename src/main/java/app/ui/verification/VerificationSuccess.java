/*
 * Verification result carrying a list of reports. The constructor rejects null. Equality and hash
 * code delegate to the list, so two results whose lists hold equal elements in the same order
 * compare equal. toString labels it "Success".
 */
package app.ui.verification;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class VerificationSuccess extends VerificationResult {
    public final List reports;

    public VerificationSuccess(List list) {
        super();
        ConversationScreensKt.checkParameterNotNull(list, "reports");
        this.reports = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationSuccess)) {
            return false;
        }
        VerificationSuccess verificationSuccess = (VerificationSuccess) obj;
        if (!ConversationScreensKt.areEqual(this.reports, verificationSuccess.reports)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reports.hashCode();
    }

    public final String toString() {
        return "Success(reports=" + this.reports + ")";
    }
}
