// Stand-in for the PhotoEditor library's GL filter view (ja.burhanrashid52.photoeditor, not
// served): a GLSurfaceView that renders itself; it applies no filter effect.
package editorwidgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public int[] textures;
    public RenderState renderState;
    public boolean initialized;
    public boolean saveRequested;
    public FilterType currentFilter;
    public Bitmap sourceImage;

    public FilterGLView(Context context) {
        super(context);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        initialized = true;
    }
}
