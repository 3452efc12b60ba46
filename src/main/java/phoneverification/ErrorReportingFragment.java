/*
 * Base fragment that keeps a reference to its host while attached and shows errors in a one-button
 * alert dialog. onAttach sets listener only when the host context implements HostActivityRef, and
 * onDetach clears it. As a result, listener is null whenever the fragment is detached or its host
 * does not implement that interface.
 */
package phoneverification;

import android.content.Context;

import app.base.DisposableFragment;


import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public abstract class ErrorReportingFragment extends DisposableFragment {
    public HostActivityRef listener;

    public final void showError(String error){
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // showError must only be called while attached.
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String buttonText = getString(2132018317);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
        app.pdf.NoOpAction noOpAction = app.pdf.NoOpAction.INSTANCE;
        AppUtils.showAlertDialog(context, null, error, new ActionItem(buttonText, noOpAction), null, null, null, false, 114);
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof HostActivityRef){
            listener = (HostActivityRef)context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }
}
