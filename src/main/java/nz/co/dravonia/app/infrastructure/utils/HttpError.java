/*
 * Failure result that carries an HTTP status code, a message and an optional sub-code. `message()`
 * returns the stored text unchanged.
 */
package nz.co.dravonia.app.infrastructure.utils;


public final class HttpError extends ErrorResult {
    public final int code;
    public final String message;
    public final Integer subCode;

    public HttpError(int i, String str, Integer num) {
        this.code = i;
        this.message = str;
        this.subCode = num;
    }

    @Override
    public final String message() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        int _code = this.code;
        Integer subCode = this.subCode;
        // `hashCode` needs a non-null message, whereas `equals` accepts a null one. Example: code
        // 404, message "x" (hash 120) and no sub-code give (404*31+120)*31 = 391964.
        return (_code * 31 + this.message.hashCode()) * 31 + (subCode == null ? 0 : subCode.hashCode());
    }

    @Override
    public final String toString() {
        // The log text leaves out `subCode`, so two results that differ only in sub-code print the
        // same.
        return "HttpError code:" + this.code + " message: " + this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpError)) {
            return false;
        }
        int i = ((HttpError) obj).code;
        if (this.code != i) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((HttpError) obj).message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subCode, ((HttpError) obj).subCode)) {
            return false;
        }
        return true;
    }
}
