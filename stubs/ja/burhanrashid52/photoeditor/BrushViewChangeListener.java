// Stand-in for the PhotoEditor library's brush listener (BrushViewChangeListener;
// ja.burhanrashid52.photoeditor, not served): told of the user's strokes on the BrushDrawingView.
package ja.burhanrashid52.photoeditor;

public interface BrushViewChangeListener {
    void onStartDrawing();

    void onStopDrawing();
}
