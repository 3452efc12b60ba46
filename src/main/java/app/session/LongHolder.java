/*
 * Immutable box holding one long value, set once in the constructor.
 */
package app.session;

public final class LongHolder {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
