package nz.co.dravonia.app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the PDF viewer screen's layout (0x7f0d002a): the fragment container, the toolbar
 * and its title and subtitle. GeneralPDFActivity looks the views up itself and hands them in.
 */
public final class ActivityGeneralPdfBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout container;
    public final MaterialToolbar toolbar;
    public final TextView subtitleView;
    public final TextView titleView;

    public ActivityGeneralPdfBinding(LinearLayout rootView, FrameLayout container, MaterialToolbar toolbar,
            TextView subtitleView, TextView titleView) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
