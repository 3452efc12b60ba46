// Stand-in for the PhotoEditor library's editor listener (OnPhotoEditorListener;
// ja.burhanrashid52.photoeditor, not served): the editor tells it when a brush stroke starts and
// when it ends.
package ja.burhanrashid52.photoeditor;

public interface OnPhotoEditorListener {
    void onStartViewChangeListener();

    void onStopViewChangeListener();
}
