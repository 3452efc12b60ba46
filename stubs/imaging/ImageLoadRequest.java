// Stand-in for the PhotoEditor library's editor listener (OnPhotoEditorListener, under the name the
// app's code gives it; not served): the editor tells it when a brush stroke starts and when it ends.
package imaging;

public interface ImageLoadRequest {
    void onStartViewChangeListener();

    void onStopViewChangeListener();
}
