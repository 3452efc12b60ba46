// Stand-in for the PhotoEditor library's source image view (FilterImageView;
// ja.burhanrashid52.photoeditor, not served): an image view that tells a listener when its bitmap changes.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public class FilterImageView extends AppCompatImageView {
    public interface OnImageChangedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public OnImageChangedListener imageChangeListener;

    public FilterImageView(Context context) {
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
