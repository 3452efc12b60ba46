/*
 * Click handler for the profession form that submits through the fragment's view model, choosing
 * by mode between a filled submission and an empty one.
 */
package profession;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {

    /**
     * 0 sends the three field texts with the flag true; any other value sends nulls with false.
     */
    public final int mode;
    public final ProfessionVerificationFragment fragment;

    public SubmitClickListener(ProfessionVerificationFragment professionVerificationFragment, int mode) {
        this.mode = mode;
        this.fragment = professionVerificationFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ProfessionVerificationFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultValue = ProfessionVerificationFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                ProfessionVerificationViewModel viewModel = fragment.getViewModel();
                // Field texts come from binding views named refreshProgress, recyclerView and
                // emptyState, each cast to TextInputEditText.
                CharSequence professionText = ((TextInputEditText) fragment.getBinding().refreshProgress).getText();
                CharSequence valueText = ((TextInputEditText) fragment.getBinding().recyclerView).getText();
                CharSequence specifyValue = ((TextInputEditText) fragment.getBinding().emptyState).getText();

                // String.valueOf turns a null text into the four-character string "null" rather
                // than passing null.
                viewModel.submitProfession(String.valueOf(professionText), String.valueOf(valueText), String.valueOf(specifyValue), true);
                return;
            }
            default: {
                int defaultValue = ProfessionVerificationFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Passes null for all three texts, so the request built in submitProfession holds
                // nulls and the false flag.
                fragment.getViewModel().submitProfession(null, null, null, false);
                return;
            }
        }
    }
}
