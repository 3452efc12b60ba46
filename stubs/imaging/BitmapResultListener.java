// Stand-in for the PhotoEditor library's save callback (OnSaveBitmap, under the name the app's code
// gives it; not served): the edited photo as a bitmap, or why it could not be made.
package imaging;

import android.graphics.Bitmap;

public interface BitmapResultListener {
    void onSuccess(Bitmap bitmap);

    void onFailure(Exception e);
}
