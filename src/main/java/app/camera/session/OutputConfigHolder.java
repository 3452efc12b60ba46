package app.camera.session;

/**
 * Holds the output configuration for the running SDK level; equality and hash are those of impl.
 */
public final class OutputConfigHolder {
    public final OutputConfigImpl impl;

    public OutputConfigHolder(OutputConfigImpl impl) {
        this.impl = impl;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigHolder)) {
            return false;
        }
        return this.impl.equals(((OutputConfigHolder) obj).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}
