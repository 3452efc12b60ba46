// Stand-in for the PhotoEditor library's brush drawing view (ja.burhanrashid52.photoeditor, not
// served): the layer the user draws on, above the photo.
package editorwidgets;

import android.content.Context;
import android.view.View;

public class BrushDrawingView extends View {
    public BrushDrawingView(Context context) {
        super(context);
    }
}
