/*
 * Draws a circle filled with the app's accent color and white text centered on it, with both sized
 * from the view's width. Nothing is drawn while the text is null. Calling setInitials stores the
 * text and requests a redraw, so onDraw always paints the latest value.
 */
package nz.co.dravonia.app.ui.widgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nz.co.dravonia.app.R;

public final class UserInitialsView extends View {
    public String initials;

    public final String getInitials() {
        return initials;
    }

    public final void setInitials(String str) {
        initials = str;
        // Schedules onDraw, so the new text appears without waiting for some other redraw.
        invalidate();
    }

    public UserInitialsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String str = this.initials;
        if (str != null) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_accent));
            paint.setAntiAlias(true);
            // Half the width serves as center x, center y and radius, so a width of 90 gives a
            // radius-45 circle at (45, 45).
            float width = ((float) getWidth()) / 2;
            canvas.drawCircle(width, width, width, paint);
            // Integer division happens before the cast, so a width of 100 gives a text size of
            // 33.0.
            float width2 = (float) (getWidth() / 3);
            Paint paint2 = new Paint();
            // -1 is 0xFFFFFFFF, which is opaque white.
            paint2.setColor(-1);
            paint2.setAntiAlias(true);
            paint2.setTextSize(width2);
            float width3 = ((float) getWidth()) / 2.0f;
            float measureText = paint2.measureText(str);
            // Center the text around the view's middle using the font metrics
            canvas.drawText(str, width3 - (measureText / 2.0f),
                    (((float) getHeight()) - paint2.ascent() - paint2.descent()) / 2.0f, paint2);
        }
    }
}
