// Stand-in for the PhotoEditor library's custom filter effect (ja.burhanrashid52.photoeditor, not
// served).
package editorwidgets;

public final class FilterEffect {
}
