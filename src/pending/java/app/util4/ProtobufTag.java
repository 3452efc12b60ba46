/*
 * Implements the ProtobufAnnotation interface as a plain value object holding a field tag and an
 * encoding, with equality and hashing defined by those two values.
 */
package app.util4;

public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;
    public final FlowCollector encoding;

    public ProtobufTag(int tag, FlowCollector encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTag)) {
            return false;
        }
        ProtobufTag other = (ProtobufTag) obj;
        // Two instances are equal only when both tag and encoding match; encoding must be non-null
        // here, since its equals is called directly.
        return this.tag == other.tag && this.encoding.equals(other.encoding);
    }

    @Override
    public final int hashCode() {
        // Equal instances give equal hashes, because both terms depend only on tag and encoding.
        return (this.encoding.hashCode() ^ 2041407134) + (this.tag ^ 14552422);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + String.valueOf(this.encoding) + ")";
    }
}
