package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the PDF message layout (0x7f0d011e): the file description, icon, name and label.
 */
public final class PdfMessageViewBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final TextView fileDescriptionText;
    public final ImageView fileIconView;
    public final TextView fileNameText;
    public final TextView fileLabelText;

    public PdfMessageViewBinding(android.widget.LinearLayout root, TextView fileDescriptionText, ImageView fileIconView, TextView fileNameText, TextView fileLabelText) {
        this.root = root;
        this.fileDescriptionText = fileDescriptionText;
        this.fileIconView = fileIconView;
        this.fileNameText = fileNameText;
        this.fileLabelText = fileLabelText;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /**
     * Finds the child views under root. The missing id moves forward with each lookup, so the
     * exception names exactly the first absent child view.
     */
    public static PdfMessageViewBinding bind(View root) {
        TextView fileDescriptionText = ViewBindings.findChildViewById(root, 2131363077);
        if (fileDescriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363077)));
        }
        ImageView fileIconView = ViewBindings.findChildViewById(root, 2131363078);
        if (fileIconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363078)));
        }
        TextView fileNameText = ViewBindings.findChildViewById(root, 2131363079);
        if (fileNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363079)));
        }
        TextView fileLabelText = ViewBindings.findChildViewById(root, 2131363081);
        if (fileLabelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363081)));
        }
        return new PdfMessageViewBinding((android.widget.LinearLayout) root, fileDescriptionText, fileIconView, fileNameText, fileLabelText);
    }
}
