// Stand-in for the PhotoEditor library's photo filter kinds (ja.burhanrashid52.photoeditor, not
// served).
package editorwidgets;

public enum FilterType {
    NONE
}
