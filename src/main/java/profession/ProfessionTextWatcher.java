/*
 * Reruns the profession form's submitForm after each edit of a watched field, passing the owning
 * fragment.
 */
package profession;

import android.text.Editable;
import android.text.TextWatcher;

import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationFragment;

/**
 * Calls [ProfessionVerificationFragment.submitForm] after the text of a form field changes.
 */
public final class ProfessionTextWatcher implements TextWatcher {

    /**
     * Selects a branch in afterTextChanged; 0, 1 and every other value end in the same submitForm
     * call.
     */
    public final int mode;
    public final ProfessionVerificationFragment fragment;

    public ProfessionTextWatcher(ProfessionVerificationFragment professionVerificationFragment, int mode) {
        this.mode = mode;
        this.fragment = professionVerificationFragment;
    }

    /**
     * Runs after the Editable already holds the new text, so submitForm sees the updated value.
     */
    @Override
    public final void afterTextChanged(Editable editable) {

        switch (mode) {
            case 0:
                ProfessionVerificationFragment.submitForm(this.fragment);
                break;
            case 1:
                ProfessionVerificationFragment.submitForm(this.fragment);

                break;

            default:
                ProfessionVerificationFragment.submitForm(this.fragment);
        }

    }

    /**
     * Left empty because only the finished edit matters.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
