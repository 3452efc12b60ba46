// Stand-in for the PhotoEditor library's texture render state (ja.burhanrashid52.photoeditor, not
// served), kept by FilterGLView.
package editorwidgets;

public final class RenderState {
}
