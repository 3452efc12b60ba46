/*
 * A layered image editor view that stacks three children in a RelativeLayout: the source image, an
 * OpenGL filter view and a brush drawing layer. Both overlays start hidden and are pinned to the
 * top and bottom of the source by its id, so they cover exactly the image's height. Whenever a new
 * bitmap loads, the source image view resets the filter view. setFilterEffect copies the current
 * source image into the filter view and asks it to redraw.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {

    public final FilterImageView source;
    public final BrushDrawingView brushDrawingView;
    public final ImageFilterView filterView;

    public PhotoEditorView(Context context, AttributeSet attr) {
        super(context, attr);

        source = new FilterImageView(getContext());
        // Id 1 is the anchor that the ALIGN_TOP and ALIGN_BOTTOM rules of the other two layers
        // refer to; changing it breaks their alignment.
        source.setId(1);
        source.setAdjustViewBounds(true);

        RelativeLayout.LayoutParams sourceParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // -1 is RelativeLayout.TRUE, which turns the verb-only rule on.
        sourceParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        if (attr != null) {
            // Reads the optional image drawable set in XML; index 0 is the first attribute of the
            // PhotoEditorView styleable.
            TypedArray source = getContext().obtainStyledAttributes(attr, nz.co.dravonia.app.R.styleable.PhotoEditorView);
            Drawable imageSrcDrawable = source.getDrawable(0);
            if (imageSrcDrawable != null) {
                // this.source is needed here because the local TypedArray named source hides the
                // field.
                this.source.setImageDrawable(imageSrcDrawable);
            }
            // After recycle the TypedArray goes back to the pool and must not be read again.
            source.recycle();
        }

        brushDrawingView = new BrushDrawingView(getContext());
        // The brush layer stays hidden until a caller makes it visible.
        brushDrawingView.setVisibility(GONE);
        brushDrawingView.setId(2);

        RelativeLayout.LayoutParams brushDrawingParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        brushDrawingParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        brushDrawingParam.addRule(RelativeLayout.ALIGN_TOP, 1);
        brushDrawingParam.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

        ImageFilterView filterGLView = new ImageFilterView(getContext());
        // The GL view's state is set by hand before the renderer is attached: two texture slots, a
        // renderer object, and neither initialized nor a pending save.
        filterGLView.textures = new int[2];
        filterGLView.renderState = new TextureRenderer();
        filterGLView.initialized = false;
        filterGLView.saveRequested = false;
        // GLSurfaceView requires the ES 2 context version to be chosen before setRenderer.
        filterGLView.setEGLContextClientVersion(2);
        filterGLView.setRenderer(filterGLView);
        // In this mode frames are drawn only on requestRender (and on surface creation), so every
        // state change here must call requestRender to show.
        filterGLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        filterGLView.currentFilter = PhotoFilter.NONE;
        filterGLView.requestRender();

        this.filterView = filterGLView;
        this.filterView.setId(3);
        this.filterView.setVisibility(GONE);

        RelativeLayout.LayoutParams filterParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        filterParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        filterParam.addRule(RelativeLayout.ALIGN_TOP, 1);
        filterParam.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

        // A newly loaded source image resets the filter view to no filter on that image.
        this.source.imageChangeListener = new FilterImageView.OnImageChangedListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                filterView.currentFilter = PhotoFilter.NONE;
                filterView.sourceImage = bitmap;
                filterView.initialized = false;
                filterView.requestRender();
            }
        };
        // Children added later draw above earlier ones, so the brush layer ends up on top of the
        // filter output.
        addView(this.source, sourceParam);
        addView(this.filterView, filterParam);
        addView(brushDrawingView, brushDrawingParam);
    }

    public ImageView getSource() {
        return source;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    /**
     * Shows the filter view and points it at the source's current image with the given preset,
     * clearing initialized just as the image listener does.
     */
    public void setFilterEffect(PhotoFilter type) {
        filterView.setVisibility(VISIBLE);
        ImageFilterView g = filterView;
        g.sourceImage = source.getImage();
        g.initialized = false;
        g.currentFilter = type;
        g.requestRender();
    }

    /**
     * Reloads the source image into the filter view and hands it the custom effect to apply.
     */
    public void setFilterEffect(CustomEffect effect) {
        filterView.setVisibility(VISIBLE);
        ImageFilterView g = filterView;
        g.sourceImage = source.getImage();
        g.initialized = false;
        // Only customEffect is set here, and currentFilter keeps whatever value it last had.
        g.customEffect = effect;
        filterView.requestRender();
    }
}
