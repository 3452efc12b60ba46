/*
 * Lets the user pan and pinch-zoom an image behind a fixed, centred crop frame and dims everything
 * outside that frame. A touch cancels running animations and the pending fade runnable, then feeds
 * both gesture detectors, whose listeners move and scale the image view directly; a press fades
 * the dim overlay out and a release posts the fade runnable again. The snap methods and
 * setMinSizeIfNeeded animate the image until it covers the frame. Animators drive the public
 * setters by property name (targetX, targetY, targetScale, overlayAlpha), so those setter names
 * must stay as they are.
 */
package nz.co.dravonia.app.ui.widgets;

import app.camera.CropLayoutRunnable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;


import timber.log.Timber;
import androidx.core.view.GestureDetectorCompat;



import app.ui.profile2.CropAnimatorListener;

public class CropImageLayout extends FrameLayout {
    public static final int initialState;
    public final int longAnimTime;
    public final int shortAnimTime;
    public final RectF cropRect;
    public final RectF viewRect;
    /**
     * Scratch buffer that getVirtualX and getVirtualY overwrite with the image view's matrix on
     * each call, so no array is allocated per read.
     */
    public final float[] matrixValues = new float[9];
    public final Paint overlayPaint;
    public final FrameLayout cropArea;
    public final ImageView imageView;
    public final ScaleGestureDetector scaleDetector;
    public ObjectAnimator xAnimator;
    public ObjectAnimator extraAnimator;
    public ObjectAnimator yAnimator;
    public ObjectAnimator scaleAnimator;
    public ObjectAnimator overlayAnimator;
    public float imageScale = 1.0F;
    public int overlayAlpha = 200;
    public final GestureDetectorCompat gestureDetector;
    public final CropLayoutRunnable fadeRunnable = new CropLayoutRunnable(9, this);
    /**
     * One-shot request read by dispatchDraw: when true, the next draw clears it and posts
     * fadeRunnable after the short animation time.
     */
    public boolean pendingShow;

    /**
     * Width the image covers on screen: measured width times the current scale, truncated; a 400
     * px image at scale 1.5 gives 600.
     */
    private final int getScaledTargetWidth() {
        return (int)(imageView.getMeasuredWidth() * imageScale);
    }

    private final int getScaledVirtualHeight() {
        return (int)(imageView.getMeasuredHeight() * imageScale);
    }

    /**
     * Left edge of the scaled image in this layout: the view's left plus the matrix x translation,
     * which holds translationX and the shift from scaling about the pivot. For a 400 px image at
     * left 100 scaled 1.5 about its centre, the shift is 200 × (1 − 1.5) = −100, giving 0.
     */
    private final float getVirtualX() {
        Matrix matrix = imageView.getMatrix();
        matrix.getValues(matrixValues);
        return imageView.getLeft() + matrixValues[2];
    }

    private final float getVirtualY() {
        Matrix matrix = imageView.getMatrix();
        matrix.getValues(matrixValues);
        return imageView.getTop() + matrixValues[5];
    }

    /**
     * If the scaled image is narrower or shorter than the crop frame, searches upward from the
     * current scale in steps of 0.1 for the first factor that covers it both ways, animates
     * targetScale there and runs callback when the animation ends; otherwise runs callback at
     * once.
     */
    private final void setMinSizeIfNeeded(Runnable callback) {
        if (getScaledVirtualHeight() < cropArea.getMeasuredHeight()
                || getScaledTargetWidth() < cropArea.getMeasuredWidth()) {
            float minFactor = imageScale;
            do {
                if (!((int)(imageView.getMeasuredWidth() * minFactor) < cropArea.getMeasuredWidth())
                        && !((int)(this.imageView.getMeasuredHeight() * minFactor) < cropArea.getMeasuredHeight())) {
                    break;
                }

                // Example: a 400 px wide image, a 500 px frame and scale 1.0 try 400, 440, 480 and
                // stop at 1.3 (520); float addition may leave the result slightly off 1.3.
                minFactor = (float) (minFactor + 0.1);
            } while (true);


            // Kept in scaleAnimator so a touch can cancel it; a cancelled Animator still calls
            // onAnimationEnd, so the callback also runs when a touch interrupts the zoom.
            scaleAnimator = ObjectAnimator.ofFloat(CropImageLayout.this,
                    "targetScale", new float[] { CropImageLayout.this.imageScale, minFactor })
                    .setDuration(CropImageLayout.this.shortAnimTime);
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.run();
                }
            });
            scaleAnimator.start();
        } else {
            callback.run();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the overlay painted below lies on top of the image and the
        // frame.
        super.dispatchDraw(canvas);
        Timber.Forest.d("dispatchDraw()", new Object[0]);

        viewRect.set(0.0F, 0.0F, getMeasuredWidth(), getMeasuredHeight());
        cropRect.set((float)cropArea.getLeft(), (float)cropArea.getTop(), (float)cropArea.getRight(),
                (float)cropArea.getBottom());

        // Darken everything outside the crop area
        canvas.clipRect(viewRect);
        // Subtracting the frame from the clip leaves only the area around it, so the fill below
        // dims that area while the image inside the frame stays at full brightness.
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);


        Paint paint = overlayPaint;
        paint.setARGB(overlayAlpha, 0, 0, 0);
        canvas.drawRect(viewRect, paint);

        // Post the deferred runnable once when requested
        if (pendingShow) {
            pendingShow = false;
            postDelayed(fadeRunnable, (long)CropImageLayout.this.shortAnimTime);
        }

    }

    public Bundle getState()
    {
        Bundle bundle = new Bundle();
        bundle.putFloat("dx", imageView.getTranslationX());
        bundle.putFloat("dy", imageView.getTranslationY());
        bundle.putFloat("scale", imageScale);
        return bundle;
    }

    /**
     * Cancels and drops the scale, x, y and extra animators; overlayAnimator is not touched here,
     * so an overlay fade keeps running through a new touch.
     */
    public final void cancelAnimators() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }

        if (yAnimator != null) {
            yAnimator.cancel();
            yAnimator = null;
        }

        if (xAnimator != null) {
            xAnimator.cancel();
            xAnimator = null;
        }

        if (extraAnimator != null) {
            extraAnimator.cancel();
            extraAnimator = null;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Timber.Forest.d("onSizeChanged()", new Object[0]);
        // The frame is added on the first size change only: a view created with new has no layout
        // params until it is added, so later size changes skip this block.
        if (cropArea.getLayoutParams() == null) {
            Timber.Forest.d("Setting up crop image area", new Object[0]);
            // Square frame sized to the smaller of 90 % of the screen width and a dimension
            // resource, e.g. 972 px on a 1080 px screen; index 1 places it above the image view.
            int targetSize = Math.min((int)(getResources().getDisplayMetrics().widthPixels * 0.9), getResources()
                    .getDimensionPixelSize(2131165354));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetSize, (int)((float)targetSize * 1.0F));
            params.gravity = 17;
            this.addView(cropArea, 1, params);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Any touch first stops snap and zoom animations and the pending fade runnable, so they do
        // not fight the finger.
        cancelAnimators();
        removeCallbacks(fadeRunnable);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch(event.getActionMasked()) {
            // ACTION_DOWN fades the overlay from its current alpha to 0, but only when no overlay
            // animator is stored.
            case 0:
                if (overlayAnimator == null) {
                    overlayAnimator = ObjectAnimator.ofInt(CropImageLayout.this, "overlayAlpha", new int[]{
                            CropImageLayout.this.overlayAlpha, 0})
                            .setDuration((long)CropImageLayout.this.shortAnimTime);
                    overlayAnimator.addListener(new CropAnimatorListener(CropImageLayout.this, 0));
                    overlayAnimator.start();
                }
                break;
            case 1:
                // ACTION_UP posts the fade runnable after the short animation time and returns
                // before the frame background below is changed.
                this.postDelayed(this.fadeRunnable, (long)this.shortAnimTime);
                return true;
            default:
                break;
        }

        cropArea.setBackgroundResource(2131230880);
        return true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Always intercepting means child views never receive touches; every event goes to
        // onTouchEvent.
        return true;
    }

    /**
     * INVISIBLE keeps the frame's bounds, so dispatchDraw still cuts its area out of the overlay;
     * visible must not be null, since unboxing null throws.
     */
    public void setCropAreaLayoutVisible(Boolean visible) {
        if (visible) {
            cropArea.setVisibility(0);
        } else {
            cropArea.setVisibility(4);
        }

    }

    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
        imageView.setScaleX(imageScale);
        imageView.setScaleY(imageScale);
    }

    /**
     * postInvalidate makes dispatchDraw repaint the overlay with the new alpha, which belongs in 0
     * to 255.
     */
    public void setOverlayAlpha(int overlayAlpha) {
        this.overlayAlpha = overlayAlpha;
        postInvalidate();
    }

    public void setTargetHeight(int targetHeight) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = targetHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.postInvalidate();
    }

    public void setTargetScale(float scale) {
        imageScale = scale;
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    public void setTargetWidth(int targetWidth) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = targetWidth;
        imageView.setLayoutParams(layoutParams);
        imageView.postInvalidate();
    }

    public void setTargetX(float targetX) {
        imageView.setX(targetX);
    }

    public void setTargetY(float targetY) {
        imageView.setY(targetY);
    }

    public static int readScaledTargetWidth(CropImageLayout layout) {
        return layout.getScaledTargetWidth();
    }

    public static int readScaledVirtualHeight(CropImageLayout layout) {
        return layout.getScaledVirtualHeight();
    }

    public static float readVirtualX(CropImageLayout layout) {
        return layout.getVirtualX();
    }

    public static float readVirtualY(CropImageLayout layout) {
        return layout.getVirtualY();
    }

    public static void applyMinSize(CropImageLayout layout, CropLayoutRunnable runnable) {
        layout.setMinSizeIfNeeded(runnable);
    }

    static  {
        initialState = 0;
    }

    public CropImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetectorCompat(context, new GestureListener(this));

        cropArea = new FrameLayout(context);
        cropArea.setBackgroundResource(2131230879);

        imageView = new ImageView(context);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        imageLayoutParams.gravity = 17;
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setAdjustViewBounds(true);
        addView(imageView);
        longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        cropRect = new RectF();
        viewRect = new RectF();

        overlayPaint = new Paint();
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    // Animates the image back horizontally so that it covers the crop area
    public static final void snapToHorizontalBounds(CropImageLayout layout) {
        // -1 marks that no snap is needed. A gap on the left moves the image left by the gap:
        // virtual x 150, frame left 100 and getX 200 give target 150; a gap on the right moves it
        // right instead.
        float xSnapOffset = -1.0F;
        if (readVirtualX(layout) >= (float)layout.cropArea.getLeft()) {
            xSnapOffset = layout.imageView.getX() - (readVirtualX(layout)
                    - (float)layout.cropArea.getLeft());
        } else if (readVirtualX(layout) + (float)readScaledTargetWidth(layout)
                <= (float)layout.cropArea.getRight()) {
            xSnapOffset = layout.imageView.getX() + ((float)layout.cropArea.getRight()
                    - (readVirtualX(layout) + (float)readScaledTargetWidth(layout)));
        }

        if (xSnapOffset != -1.0F) {
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(layout, "targetX",
                    new float[]{layout.imageView.getX(), xSnapOffset}).setDuration((long)layout.shortAnimTime);
            layout.xAnimator = xAnimator;
            xAnimator.addListener(new CropAnimatorListener(layout, 1));
            xAnimator.start();
        }
    }

    // Animates the image back vertically so that it covers the crop area
    public static final void snapToVerticalBounds(CropImageLayout layout) {
        // Same rule as the horizontal snap for the top and bottom edges; an edge exactly on the
        // frame still starts a zero-length animation.
        float ySnapOffset = -1.0F;
        if (readVirtualY(layout) >= (float)layout.cropArea.getTop()) {
            ySnapOffset = layout.imageView.getY() - (readVirtualY(layout)
                    - (float)layout.cropArea.getTop());
        } else if (readVirtualY(layout) + (float)readScaledVirtualHeight(layout)
                <= (float)layout.cropArea.getBottom()) {
            ySnapOffset = layout.imageView.getY() + ((float)layout.cropArea.getBottom()
                    - (readVirtualY(layout) + (float)readScaledVirtualHeight(layout)));
        }

        if (ySnapOffset != -1.0F) {
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(layout, "targetY",
                    new float[]{layout.imageView.getY(), ySnapOffset}).setDuration((long)layout.shortAnimTime);
            layout.yAnimator = yAnimator;
            yAnimator.addListener(new CropAnimatorListener(layout, 2));
            yAnimator.start();
        }
    }

    /** Pinch zoom: scales the image by each step's scale factor. */
    static final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private final CropImageLayout layout;

        ScaleListener(CropImageLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Scale compounds per step: scale 1.2 with a step factor of 1.1 becomes 1.32.
            layout.setTargetScale(layout.imageScale * detector.getScaleFactor());
            return true;
        }
    }

    /** Drag: moves the image with the finger. */
    static final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private final CropImageLayout layout;

        GestureListener(CropImageLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what makes the detector go on to report scroll events
            // for this gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous position minus the current one, so
            // subtracting follows the finger: a 10 px move right gives distanceX −10 and moves the
            // image 10 px right.
            layout.setTargetX(layout.imageView.getX() - distanceX);
            layout.setTargetY(layout.imageView.getY() - distanceY);
            return true;
        }
    }
}
