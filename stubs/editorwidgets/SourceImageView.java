// Stand-in for the PhotoEditor library's source image view (ja.burhanrashid52.photoeditor, not
// served): an image view that tells a listener when its bitmap changes.
package editorwidgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public class SourceImageView extends AppCompatImageView {
    public interface OnImageChangedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public OnImageChangedListener imageChangeListener;

    public SourceImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        notifyImageChanged();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        notifyImageChanged();
    }

    /** The bitmap shown, or null when the drawable is not a bitmap. */
    public Bitmap getImage() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private void notifyImageChanged() {
        if (imageChangeListener != null) {
            imageChangeListener.onBitmapLoaded(getImage());
        }
    }
}
