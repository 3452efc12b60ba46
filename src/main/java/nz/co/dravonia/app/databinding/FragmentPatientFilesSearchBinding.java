package nz.co.dravonia.app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * View binding of the patient file search (fragment_patient_files_search): the empty state, the
 * loading animation, the results list and the toolbar. PatientFileSearchFragment finds the views
 * and builds it.
 */
public final class FragmentPatientFilesSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EmptyStateView emptyTextView;
    public final LottieAnimationView lottieProgressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FragmentPatientFilesSearchBinding(LinearLayout rootView, EmptyStateView emptyTextView,
                                             LottieAnimationView lottieProgressBar, RecyclerView recyclerView,
                                             MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.lottieProgressBar = lottieProgressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
