package properties;

import android.util.Property;

import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout;

/**
 * The animatable "shadowAlpha" property of a DrawShadowFrameLayout: reads and writes its
 * shadowAlpha (0 to 1) and redraws the frame on a change.
 */
public final class FloatPropertyHelper extends Property<DrawShadowFrameLayout, Float> {
    public final DrawShadowFrameLayout owner;

    public FloatPropertyHelper(DrawShadowFrameLayout owner, Class<Float> type) {
        super(type, "shadowAlpha");
        this.owner = owner;
    }

    @Override
    public Float get(DrawShadowFrameLayout layout) {
        return layout.shadowAlpha;
    }

    @Override
    public void set(DrawShadowFrameLayout layout, Float value) {
        layout.shadowAlpha = value;
        layout.postInvalidateOnAnimation();
    }
}
