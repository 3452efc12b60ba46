// Stand-in for the PhotoEditor library's brush drawing view (BrushDrawingView;
// ja.burhanrashid52.photoeditor, not served): the layer the user draws on, above the photo. In drawing mode (which shows it) a touch
// draws a stroke, a path in the brush's colour and size; undo takes the last stroke off. The editor
// (PhotoEditor, a BrushViewChangeListener) is told when a stroke starts and when it is added.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BrushDrawingView extends View {
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private float brushSize = 25f;
    private int brushColor = Color.BLACK;
    private boolean drawingMode;
    public BrushViewChangeListener brushViewChangeListener;

    public BrushDrawingView(Context context) {
        super(context);
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    /** Drawing mode shows the layer and lets a touch draw on it. */
    public void setBrushDrawingMode(boolean enabled) {
        drawingMode = enabled;
        setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Takes the last stroke off; whether there was one. */
    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        strokes.remove(strokes.size() - 1);
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke();
                current.paint.setStyle(Paint.Style.STROKE);
                current.paint.setStrokeJoin(Paint.Join.ROUND);
                current.paint.setStrokeCap(Paint.Cap.ROUND);
                current.paint.setStrokeWidth(brushSize);
                current.paint.setColor(brushColor);
                current.path.moveTo(x, y);
                strokes.add(current);
                if (brushViewChangeListener != null) {
                    brushViewChangeListener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    current = null;
                    if (brushViewChangeListener != null) {
                        brushViewChangeListener.onStopDrawing();
                    }
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }
}
