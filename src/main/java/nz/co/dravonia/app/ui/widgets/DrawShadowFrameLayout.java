/*
 * Frame layout that paints a shadow drawable over its whole area after drawing itself and its
 * children. The drawable comes from a styled attribute or, failing that, a drawable resource; a
 * boolean attribute can turn drawing off, and shadowAlpha scales the alpha of a nine-patch shadow
 * at each draw.
 */
package nz.co.dravonia.app.ui.widgets;

import app.ui.conversation.ConversationScreensKt;

import app.inject.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import properties.FloatPropertyHelper;

public final class DrawShadowFrameLayout extends FrameLayout {
    public final Drawable shadowDrawable;
    public int width;
    public int height;
    public boolean useShadow;

    public DrawShadowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.useShadow = true;
        this.shadowAlpha = 1.0F;
        new FloatPropertyHelper(this, float.class);
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(attrs, "attrs");
        // Index 0 of the styled array supplies the drawable and index 1 the on/off flag; the array
        // is recycled at the end of the constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsB, 0, 0);
        ConversationScreensKt.requireNotNullConcat(a, "obtainStyledAttributes(...)");
        Drawable drawable = a.getDrawable(0);
        if (drawable == null) {
            drawable = this.getResources().getDrawable(2131230878);
        }

        this.shadowDrawable = drawable;
        if (this.shadowDrawable != null) {
            Drawable shadow = this.shadowDrawable;
            // The callback lets the drawable ask this view to redraw when its state changes.
            shadow.setCallback(this);
            shadow = this.shadowDrawable;
            if (shadow instanceof NinePatchDrawable) {
                this.ninePatchDrawable = (NinePatchDrawable)shadow;
            }
        }

        boolean willNotDraw = false;
        this.useShadow = a.getBoolean(1, this.useShadow);
        if (!this.useShadow) {
            willNotDraw = true;
        } else if (this.shadowDrawable == null) {
            willNotDraw = true;
        }

        // When drawing is off or there is no drawable, setWillNotDraw(true) lets the framework
        // skip this view's own drawing pass.
        this.setWillNotDraw(willNotDraw);
        a.recycle();
    }

    public NinePatchDrawable ninePatchDrawable;
    public float shadowAlpha;


    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.width = width;
        this.height = height;
        if (this.shadowDrawable != null) {
            // The shadow covers the full view, so its bounds follow every size change; before the
            // first change they stay empty.
            this.shadowDrawable.setBounds(0, 0, this.width, this.height);
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        ConversationScreensKt.checkParameterNotNull(canvas, "canvas");
        super.draw(canvas);
        if (this.shadowDrawable != null && this.useShadow) {
            NinePatchDrawable ninePatch = this.ninePatchDrawable;

            if (ninePatch != null) {
                ConversationScreensKt.requireNotNull(ninePatch);
                // Only a nine-patch shadow receives shadowAlpha: 1.0 becomes 255 and 0.5 becomes
                // 127; other drawables draw at their own alpha.
                ninePatch.getPaint().setAlpha((int)(this.shadowAlpha * 255.0F));
            }

            Drawable shadow = this.shadowDrawable;
            ConversationScreensKt.requireNotNull(shadow);
            shadow.draw(canvas);
        }

    }
}
