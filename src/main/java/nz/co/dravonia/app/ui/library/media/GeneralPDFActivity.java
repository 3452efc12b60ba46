/*
 * Shows a PDF from a URL passed in the intent, with a title and subtitle in a custom toolbar.
 * onCreate inflates the layout, looks up each required child view and builds the binding by hand.
 * It then initialises the PDF library, adds a PdfViewerFragment on first creation only, and fills
 * the two text views from intent extras. If any required view is missing, it throws before any
 * content is set.
 */
package nz.co.dravonia.app.ui.library.media;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.radaee.pdf.Global;

import nz.co.dravonia.app.databinding.ActivityGeneralPdfBinding;

import app.media4.PdfViewerFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

import androidx.viewbinding.ViewBindings;

public final class GeneralPDFActivity extends VideoCallBaseActivity {
    public static final int STABILITY = 0;
    public ActivityGeneralPdfBinding binding;

    /**
     * Returns 0 because onCreate sets the content view itself from the inflated binding.
     */
    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558442, null, false);
        // id always holds the ID of the view being looked up, so the exception below names the one
        // that was missing; for example, if the toolbar lookup returns null, id is still the
        // toolbar's ID.
        int id = 2131362233;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131362233);
        if (container != null) {
            id = 2131363631;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363631);
            if (toolbar != null) {
                id = 2131363632;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131363632);
                if (subtitleView != null) {
                    id = 2131363633;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363633);
                    if (titleView != null) {
                        // Reached only when all four child views were found.
                        this.binding = new ActivityGeneralPdfBinding((LinearLayout) view, container, toolbar, subtitleView, titleView);
                        setContentView(this.binding.getRoot());
                        Global.Init(this);
                        // On recreation the restored fragment is kept, so it is not added a second
                        // time.
                        if (savedInstanceState == null) {
                            String stringExtra = getIntent().getStringExtra("extra.url");
                            // Without a URL extra no viewer fragment is added, but the title and
                            // subtitle are still set below.
                            if (stringExtra != null) {
                                Fragment f = new PdfViewerFragment();
                                Bundle args = new Bundle();
                                args.putString("args.url", stringExtra);
                                f.setArguments(args);
                                BaseActivity.changeFragment(this, f, false, false, 14);
                            }
                        }
                        // These run on every creation; a missing extra passes null to setText,
                        // which leaves the view empty.
                        this.binding.titleView.setText(getIntent().getStringExtra("extra.title"));
                        this.binding.subtitleView.setText(getIntent().getStringExtra("extra.subtitle"));
                        return;
                    }
                }
            }
        }
        // The resource name is used rather than the raw number, so the message is readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
