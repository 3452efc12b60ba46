/*
 * Holds typed references to the photo edit screen's views. There is no inflate or bind, so the
 * caller finds the views and passes them to the public constructor.
 */
package nz.co.dravonia.app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import nz.co.dravonia.app.ui.widgets.BrushColorView;

/**
 * View binding of the photo edit layout (PhotoEditFragment): back/brush/undo buttons, the five
 * brush colour swatches, the editor view, the save button and the tools bar.
 */
public final class FragmentPhotoEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView brushButton;
    /**
     * The swatch fields are declared, passed and assigned in the order 1, 3, 5, 4, 2. Since all
     * five share one type, arguments given in numeric order would compile but land in the wrong
     * fields.
     */
    public final BrushColorView brushColorView1;
    public final BrushColorView brushColorView3;
    public final BrushColorView brushColorView5;
    public final BrushColorView brushColorView4;
    public final BrushColorView brushColorView2;
    public final PhotoEditorView photoEditorView;
    public final FloatingActionButton actionButton;
    /**
     * A second ConstraintLayout, distinct from root and passed separately.
     */
    public final ConstraintLayout toolsLayout;
    public final ImageView undoButton;

    public FragmentPhotoEditBinding(ConstraintLayout root, ImageView backButton, ImageView brushButton,
            BrushColorView brushColorView1, BrushColorView brushColorView3, BrushColorView brushColorView5,
            BrushColorView brushColorView4, BrushColorView brushColorView2, PhotoEditorView photoEditorView,
            FloatingActionButton actionButton, ConstraintLayout toolsLayout, ImageView undoButton) {
        this.root = root;
        this.backButton = backButton;
        this.brushButton = brushButton;
        this.brushColorView1 = brushColorView1;
        this.brushColorView3 = brushColorView3;
        this.brushColorView5 = brushColorView5;
        this.brushColorView4 = brushColorView4;
        this.brushColorView2 = brushColorView2;
        this.photoEditorView = photoEditorView;
        this.actionButton = actionButton;
        this.toolsLayout = toolsLayout;
        this.undoButton = undoButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor; nothing checks it for null.
        return root;
    }
}
