/*
 * List entry carrying a failure to show in place of results; the Throwable must be non-null.
 * Equality and hashing defer to the Throwable. Throwable itself does not override equals, so
 * unless a subclass does, two entries match only for the same exception object.
 */
package app.messages.search;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorItem extends ListItem {
    public final Throwable throwable;

    public ErrorItem(Throwable throwable2) {
        super();
        Intrinsics.checkNotNullParameter(throwable2, "throwable");
        this.throwable = throwable2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((ErrorItem) other).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
