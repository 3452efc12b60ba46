// Stand-in for the PhotoEditor library's editor (PhotoEditor, under the name the app's code gives
// it; ja.burhanrashid52.photoeditor, not served in the version the app's PhotoEditorView belongs
// to): drawing with the photo editor view's brush layer, undo of the last stroke, and the photo
// with its strokes saved as a bitmap. It tells its listener when a stroke starts and ends.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import editing.ImageEditorBuilder;
import editorwidgets.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageEditor implements BrushDrawingView.StrokeListener {
    public final Context context;
    public final PhotoEditorView parentView;
    public final ImageView imageView;
    public final BrushDrawingView brushDrawingView;
    public ImageLoadRequest onEditorListener;

    public ImageEditor(ImageEditorBuilder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.imageView = builder.imageView;
        this.brushDrawingView = builder.drawingView;
        if (brushDrawingView != null) {
            brushDrawingView.strokeListener = this;
        }
    }

    /** Takes the last stroke off the photo. */
    public void undo() {
        if (brushDrawingView != null) {
            brushDrawingView.undo();
        }
    }

    /** The photo as shown, with its strokes, as a bitmap of the editor view's size. */
    public void saveAsBitmap(BitmapResultListener listener) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            listener.onSuccess(bitmap);
        } catch (RuntimeException e) {
            listener.onFailure(e);
        }
    }

    @Override
    public void onStrokeStarted() {
        if (onEditorListener != null) {
            onEditorListener.onStartViewChangeListener();
        }
    }

    @Override
    public void onStrokeAdded() {
        if (onEditorListener != null) {
            onEditorListener.onStopViewChangeListener();
        }
    }
}
