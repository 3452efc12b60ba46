/*
 * Holds an HTTP error's code and message, both optional strings, with value equality over the
 * pair.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;

public final class HttpErrorModel {
    public final String code;
    public final String message;

    /**
     * Neither argument is null-checked; hashCode and toString both accept null in either field.
     */
    public HttpErrorModel(String str, String str2) {
        this.code = str;
        this.message = str2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HttpErrorModel(code=");
        sb.append(this.code);
        sb.append(", message=");
        // A null field prints as "null", as StringBuilder.append does.
        return sb.append(this.message).append(")").toString();
    }

    public final int hashCode() {
        String str = this.code;
        int i = 0;
        // Computes code·31 + message with each null counting as 0, so an error with both fields
        // null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpErrorModel)) {
            return false;
        }
        HttpErrorModel httpErrorModel = (HttpErrorModel) obj;
        if (!ConversationScreensKt.areEqual(this.code, httpErrorModel.code)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.message, httpErrorModel.message)) {
            return false;
        }
        return true;
    }
}
