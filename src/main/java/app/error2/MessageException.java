/*
 * A Throwable whose message is checked for null when it is built, kept in a field, and returned by
 * getMessage.
 */
package app.error2;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Throwable {
    public final String message;

    public MessageException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
