package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Views of one list row, found in its layout by the code that inflates it. The same binding type
 * serves several row layouts; variant tells which one built it (4 = the patient file row: created
 * on date, file name, patient id and the file icon).
 */
public final class DirectoryItemBinding {
    public final ViewGroup root;

    public final View createdOnText;

    public final View fileNameText;

    public final View patientIdTextView;

    public final View imageView;

    public final int variant;

    public DirectoryItemBinding(
            ViewGroup root,
            View createdOnText,
            View fileNameText,
            View patientIdTextView,
            View imageView,
            int variant) {
        this.root = root;
        this.createdOnText = createdOnText;
        this.fileNameText = fileNameText;
        this.patientIdTextView = patientIdTextView;
        this.imageView = imageView;
        this.variant = variant;
    }
}
