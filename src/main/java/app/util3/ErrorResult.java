/*
 * Holds a failure as the throwable it carries, with value equality on that throwable.
 */
package app.util3;

import nz.co.dravonia.app.infrastructure.utils.Result;

import java.util.Objects;

public final class ErrorResult extends Result {
    public final Throwable throwable;

    public ErrorResult(final Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) o;
        // Throwable itself doesn't override equals, so unless a subclass does, two results match
        // only when they hold the same instance; two null throwables also match.
        return Objects.equals(throwable, other.throwable);
    }

    @Override
    public int hashCode() {
        Throwable value = throwable;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "Error(throwable=" + throwable + ")";
    }
}
