/*
 * Holds the views of the patient file library screen as typed fields. It has no inflate or bind,
 * so whoever calls the public constructor supplies the views and the root.
 */
package nz.co.dravonia.app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * View binding of the patient file library (fragment_patient_files). PatientFileLibraryFragment
 * looks the views up itself and builds the binding from them.
 */
public final class FragmentPatientFilesBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final RecyclerView documentsRecyclerView;
    /**
     * emptyTextView and noInternetConnectionView share the EmptyStateView type, so swapping the
     * two constructor arguments compiles but fills the wrong fields.
     */
    public final EmptyStateView emptyTextView;
    public final TextView titleText;
    public final EmptyStateView noInternetConnectionView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentPatientFilesBinding(FrameLayout rootView, RecyclerView documentsRecyclerView, EmptyStateView emptyTextView,
            TextView titleText, EmptyStateView noInternetConnectionView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.documentsRecyclerView = documentsRecyclerView;
        this.emptyTextView = emptyTextView;
        this.titleText = titleText;
        this.noInternetConnectionView = noInternetConnectionView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
