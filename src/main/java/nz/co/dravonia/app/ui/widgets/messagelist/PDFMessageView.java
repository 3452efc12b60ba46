package nz.co.dravonia.app.ui.widgets.messagelist;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.binding.PdfMessageViewBinding;

public final class PDFMessageView extends LinearLayout {
    public final PdfMessageViewBinding binding;

    public PDFMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot false the inflater still takes layout params from this view as parent.
        // addView then attaches the result.
        View view = LayoutInflater.from(context).inflate(2131558686, this, false);
        addView(view);
        // A missing child view makes the exception name it.
        binding = PdfMessageViewBinding.bind(view);
    }

    public final void setFileIcon(int i) {
        binding.fileIconView.setImageResource(i);
    }

    /**
     * One colour is applied to all three text views. The file icon keeps its own colours.
     */
    public final void setTextColor(int i) {
        binding.fileDescriptionText.setTextColor(i);
        binding.fileNameText.setTextColor(i);
        binding.fileLabelText.setTextColor(i);
    }
}
