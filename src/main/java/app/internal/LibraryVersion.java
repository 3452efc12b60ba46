package app.internal;

/**
 * Stand-in for Firebase's LibraryVersion (com.google.firebase.platforminfo, package-private there,
 * so it cannot be used from here): a library's name paired with its version, as TracedTask type 0
 * produces it for a component.
 */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
