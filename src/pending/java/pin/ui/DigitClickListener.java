/*
 * One click handler shared by the PIN keypad buttons, where the action code fixed at construction
 * picks the behaviour. Code 0 appends the digit stored in the button's tag to the fragment's
 * PINSpec. Code 1 calls deleteDigit on that spec. Any other code runs the cancel or skip path.
 */
package pin.ui;

import android.view.View;

import sync.UserSessionInteractor;
import preferences.DevicePrefs;

import nz.co.dravonia.app.infrastructure.models.PINSpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DigitClickListener implements View.OnClickListener {

    @Nullable
    public final PinEntryFragment fragment;
    public final int action;

    public DigitClickListener(@Nullable PinEntryFragment pinEntryFragment, int action) {
        this.action = action;
        this.fragment = pinEntryFragment;
    }

    @Override
    public final void onClick(@NotNull View view) {

        PinEntryFragment fragment = this.fragment;

        switch (action) {
            case 0:
                Object tag = view.getTag();
                String digit = tag != null ? tag.toString() : null;
                // The tag must be a one-character string such as "7". A missing tag, or "10",
                // throws.
                if (digit == null || digit.length() != 1) {
                    throw new IllegalStateException("Tag must not be null and store just one char representing the digit");
                }

                PINSpec pinSpec = fragment.pinSpec;
                pinSpec.appendDigit(digit.charAt(0));
                return;
            case 1:
                PINSpec pinSpec2 = fragment.pinSpec;
                pinSpec2.deleteDigit();
                return;
            default:
                // While a PIN is being created this button does nothing. Otherwise it turns off
                // the prompt to set a PIN after login and closes the activity.
                if (!fragment.isCreatingPin) {
                    PinViewModel viewModel = (PinViewModel) fragment.viewModel.getValue();
                    DevicePrefs authState = (DevicePrefs) ((UserSessionInteractor) viewModel.profileInteractor).authState;
                    authState.setShowSetPinAfterLogin(false);
                    fragment.requireActivity().finish();
                }
                return;
        }
    }

}
