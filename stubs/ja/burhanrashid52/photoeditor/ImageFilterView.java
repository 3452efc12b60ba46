// Stand-in for the PhotoEditor library's GL filter view (ImageFilterView;
// ja.burhanrashid52.photoeditor, not served): a GLSurfaceView that renders itself; it applies no filter effect.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ImageFilterView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public int[] textures;
    public TextureRenderer renderState;
    public boolean initialized;
    public boolean saveRequested;
    public PhotoFilter currentFilter;
    public CustomEffect customEffect;
    public Bitmap sourceImage;

    public ImageFilterView(Context context) {
        super(context);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Only clears the surface; unlike the library's view, it draws no source image and applies no
     * filter.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        initialized = true;
    }
}
