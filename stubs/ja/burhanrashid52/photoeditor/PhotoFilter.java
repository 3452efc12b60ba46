// Stand-in for the PhotoEditor library's photo filter kinds (PhotoFilter;
// ja.burhanrashid52.photoeditor, not served).
package ja.burhanrashid52.photoeditor;

public enum PhotoFilter {
    NONE
}
