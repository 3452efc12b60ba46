/*
 * Immutable value holding a library name, an on/off flag and an event type number. The equals,
 * hashCode and toString methods are all built from these three fields, so equal instances always
 * hash alike.
 */
package app.ui2;

public final class LoggingOptions {

    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoggingOptions)) {
            return false;
        }
        LoggingOptions loggingOptions = (LoggingOptions) obj;
        // The libraryName field is dereferenced here, so a null name throws NullPointerException
        // in this method, in hashCode and in toString.
        return this.libraryName.equals(loggingOptions.libraryName) && this.enableFirelog == loggingOptions.enableFirelog && this.firelogEventType == loggingOptions.firelogEventType;
    }

    @Override
    public final int hashCode() {
        // Fields are folded together with the multiplier 1000003; the flag contributes 1231 when
        // true and 1237 when false, the same values Boolean.hashCode uses.
        return (((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType);
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        boolean z = this.enableFirelog;
        int i = this.firelogEventType;

        // The extra 84 characters cover the four fixed labels (68 characters), the longest boolean
        // text "false" and the longest int text (11 characters), so the builder never regrows.
        StringBuilder sb = new StringBuilder(str.length() + 84);
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableFirelog=");
        sb.append(z);
        sb.append(", firelogEventType=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }
}
