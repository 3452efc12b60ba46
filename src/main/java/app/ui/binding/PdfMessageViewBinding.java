/*
 * Holds the root LinearLayout and four child views of the PDF message layout for a caller that
 * fills them in. The constructor only stores its arguments, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the PDF message layout (0x7f0d011e): the file description, icon, name and label.
 */
public final class PdfMessageViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView fileDescriptionText;
    public final ImageView fileIconView;
    public final TextView fileNameText;
    public final TextView fileLabelText;

    /**
     * No lookup or null check happens here, so the caller must pass views it has already found in
     * the inflated layout.
     */
    public PdfMessageViewBinding(LinearLayout root, TextView fileDescriptionText, ImageView fileIconView, TextView fileNameText, TextView fileLabelText) {
        this.root = root;
        this.fileDescriptionText = fileDescriptionText;
        this.fileIconView = fileIconView;
        this.fileNameText = fileNameText;
        this.fileLabelText = fileLabelText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
