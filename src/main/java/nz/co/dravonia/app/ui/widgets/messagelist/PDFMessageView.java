/*
 * Builds a message-list widget for a file attachment by inflating a layout into this LinearLayout
 * and binding its text, icon and label children. Callers then set the icon resource and one text
 * colour shared by all three text views. The constructor fails fast with a NullPointerException
 * naming the first required child it cannot find.
 */
package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.conversation.ConversationScreensKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.PdfMessageViewBinding;

public final class PDFMessageView extends LinearLayout {
    public final PdfMessageViewBinding binding;

    public PDFMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        ConversationScreensKt.checkParameterNotNull(context, "context");
        // Inflated with attachToRoot false and then added, so the inflated LinearLayout becomes a
        // child of this view rather than replacing it.
        View view = LayoutInflater.from(context).inflate(2131558686, this, false);
        addView(view);
        LinearLayout layout = (LinearLayout) view;
        // i holds the ID of the child being looked up, so if the icon lookup fails the exception
        // below names the icon's resource, not the text view's.
        int i = 2131363077;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363077);
        if (textView != null) {
            i = 2131363078;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131363078);
            if (iconView != null) {
                i = 2131363079;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363079);
                if (textView2 != null) {
                    i = 2131363081;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363081);
                    if (textView3 != null) {
                        binding = new PdfMessageViewBinding(layout, textView, iconView, textView2, textView3);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void setFileIcon(int i) {
        binding.fileIconView.setImageResource(i);
    }

    public final void setTextColor(int i) {
        binding.fileDescriptionText.setTextColor(i);
        binding.fileNameText.setTextColor(i);
        binding.fileLabelText.setTextColor(i);
    }
}
