/*
 * Pairs an int tag with a LinkSpan, kept as Object, so callers cast it back.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class TaggedPayload {
    public final int tag;
    public final Object payload;

    public TaggedPayload(int i, LinkSpan linkSpan) {
        this.tag = i;
        this.payload = linkSpan;
    }
}
