// Stand-in for the identity SDK's IxsafenRectF (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a float rectangle.
package com.ixsafen.android.sdk.capture.internal.util;

import android.graphics.Rect;

public class IxsafenRectF {

    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public IxsafenRectF(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** A rectangle from the origin to (width, height). */
    public IxsafenRectF(int width, int height) {
        this(0f, 0f, width, height);
    }

    public float getLeft() { return left; }

    public float getTop() { return top; }

    public float getRight() { return right; }

    public float getBottom() { return bottom; }

    public float getWidth() { return right - left; }

    public float getHeight() { return bottom - top; }

    public static IxsafenRectF toIxsafenRectF(Rect rect) {
        return new IxsafenRectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IxsafenRectF)) {
            return false;
        }
        IxsafenRectF o = (IxsafenRectF) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }
}
