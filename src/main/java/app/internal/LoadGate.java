package app.internal;

/**
 * A library's name paired with its version, as TracedTask type 0 produces it for a component.
 */
public final class LoadGate {
    public final String libraryName;
    public final String version;

    public LoadGate(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
