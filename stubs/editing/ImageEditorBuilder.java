// Stand-in for the PhotoEditor library's editor builder (PhotoEditor.Builder, under the name the
// app's code gives it; not served): what the editor (imaging.ImageEditor) is made from.
package editing;

import android.content.Context;
import android.widget.ImageView;

import editorwidgets.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageEditorBuilder {
    public boolean enabled;
    public Context context;
    public PhotoEditorView parentView;
    public ImageView imageView;
    public BrushDrawingView drawingView;
}
