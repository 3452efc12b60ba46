package app.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the export confirmation dialog (layout dialog_export_options), found by the dialog in
 * its inflated view: the agreement check box, the cancel (ctaBtn) and done buttons, the close
 * button, the title and the description (dt).
 */
public final class DialogExportOptionsBinding {
    public final LinearLayout root;
    public final LinearLayout c;
    public final Button d;
    public final CheckBox e;
    public final ImageButton f;
    public final Button g;
    public final TextView h;
    public final TextView i;

    /** The int argument is the merged binding's variant; it is not kept. */
    public DialogExportOptionsBinding(LinearLayout root, LinearLayout layout, Button ctaBtn,
            CheckBox ctaCb, ImageButton dialogCloseBtn, Button doneBtn, TextView dt, TextView title,
            int variant) {
        this.root = root;
        this.c = layout;
        this.d = ctaBtn;
        this.e = ctaCb;
        this.f = dialogCloseBtn;
        this.g = doneBtn;
        this.h = dt;
        this.i = title;
    }
}
