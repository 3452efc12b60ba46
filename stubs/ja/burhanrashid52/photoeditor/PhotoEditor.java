// Stand-in for the PhotoEditor library's editor (PhotoEditor, with its Builder;
// ja.burhanrashid52.photoeditor, not served in the version the app's PhotoEditorView belongs to):
// drawing with the photo editor view's brush layer, undo of the last stroke, and the photo
// with its strokes saved as a bitmap of the photo's own size. It tells its listener when a stroke
// starts and ends.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PhotoEditor implements BrushViewChangeListener {
    /** What the editor is made from. */
    public static class Builder {
        public boolean enabled;
        public Context context;
        public PhotoEditorView parentView;
        public ImageView imageView;
        public BrushDrawingView drawingView;
    }

    public final Context context;
    public final PhotoEditorView parentView;
    public final ImageView imageView;
    public final BrushDrawingView brushDrawingView;
    public OnPhotoEditorListener onEditorListener;

    public PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.imageView = builder.imageView;
        this.brushDrawingView = builder.drawingView;
        if (brushDrawingView != null) {
            brushDrawingView.brushViewChangeListener = this;
        }
    }

    /** Takes the last stroke off the photo. */
    public void undo() {
        if (brushDrawingView != null) {
            brushDrawingView.undo();
        }
    }

    /**
     * The photo at its own size, with its strokes: the brush layer lies over the photo's view, so
     * the strokes are drawn through the inverse of the view's image matrix.
     */
    public void saveAsBitmap(OnSaveBitmap listener) {
        try {
            Drawable shown = imageView.getDrawable();
            Bitmap photo = ((BitmapDrawable) shown).getBitmap();
            Bitmap bitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            Matrix toPhoto = new Matrix();
            imageView.getImageMatrix().invert(toPhoto);
            toPhoto.postScale(photo.getWidth() / (float) shown.getIntrinsicWidth(), photo.getHeight() / (float) shown.getIntrinsicHeight());
            canvas.concat(toPhoto);
            canvas.translate(brushDrawingView.getLeft() - imageView.getLeft(), brushDrawingView.getTop() - imageView.getTop());
            brushDrawingView.draw(canvas);
            listener.onBitmapReady(bitmap);
        } catch (RuntimeException e) {
            listener.onFailure(e);
        }
    }

    @Override
    public void onStartDrawing() {
        if (onEditorListener != null) {
            onEditorListener.onStartViewChangeListener();
        }
    }

    @Override
    public void onStopDrawing() {
        if (onEditorListener != null) {
            onEditorListener.onStopViewChangeListener();
        }
    }
}
