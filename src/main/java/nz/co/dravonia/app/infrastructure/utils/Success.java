/*
 * Successful Result that carries any value, including null, which `getOrNull` hands back
 * unchanged.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class Success extends Result {
    public final Object value;

    public Success(Object obj) {
        this.value = obj;
    }

    @Override
    public final String toString() {
        // The value is left out of the text, so logs never show the payload.
        return "Success";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((Success) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, and `areEqual` treats two null values as equal, so `equals`
        // and `hashCode` stay consistent.
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }
}
