/*
 * Holds a header row whose label also serves as its key, with an optional image resource.
 * Equality, hash and text form cover both the image and the label.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHeaderUIO extends MessageUIO {
    public final Integer imageSource;
    public final String label;

    /**
     * Header without an image: imageSource stays null and the label is also the key.
     */
    public MessageHeaderUIO(String str) {
        super(str);
        this.imageSource = null;
        this.label = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageHeaderUIO)) {
            return false;
        }
        MessageHeaderUIO messageHeaderUIO = (MessageHeaderUIO) obj;
        if (!Intrinsics.areEqual(this.imageSource, messageHeaderUIO.imageSource) || !Intrinsics.areEqual(this.label, messageHeaderUIO.label)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the nullable image in before the label; with imageSource 2 and label "A" (hash 65)
     * this gives 2*31 + 65 = 127, and with no image it is just the label's hash.
     */
    public final int hashCode() {
        Integer num = this.imageSource;
        return this.label.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder r = new StringBuilder("MessageHeaderUIO(imageSource=");
        r.append(this.imageSource);
        r.append(", label=");
        r.append(this.label);
        r.append(")");
        return r.toString();
    }

    /**
     * Header with an image; num may be null, which behaves like the single-argument constructor.
     */
    public MessageHeaderUIO(Integer num, String str) {
        super(str);
        this.imageSource = num;
        this.label = str;
    }
}
