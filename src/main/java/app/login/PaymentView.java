package app.login;

import android.content.Context;

import app.dialog.BottomSheetItem;
import auth.AuthEvent;

/**
 * The PIN screen as PinLoginPresenter and FingerprintAuth drive it; PinFragment (sign in with PIN)
 * and LockDialogActivity (unlock) implement it.
 */
public interface PaymentView {
    Context getContext();

    void showLoading();

    void hideLoading();

    /** Local or PIN authentication succeeded; isPincodeBiometric is true after a PIN login. */
    void onAuthenticated(boolean isPincodeBiometric);

    /** Authentication without a typed PIN found no stored PIN. */
    void showBiometricError();

    /** The typed PIN was not accepted. */
    void showPinMismatch();

    /** Passes a fingerprint operation (start, cancel, reset) on to the biometric helper. */
    void performBiometricOperation(AuthEvent operation);

    /** One digit was added to the PIN: one more indicator dot. */
    void refreshPinState();

    /** The last digit was removed: one indicator dot less. */
    void loadSecurityState();

    /** The PIN was cleared: no indicator dots. */
    void checkLockStatus();

    /** Sets the title line; null clears it. */
    void resetPin(String text);

    /** Shows the credential options sheet (forgot PIN, different user). */
    void showOptionsDialog(BottomSheetItem[] items);

    /** Fingerprint login is available: the view wires the biometric prompt to the presenter. */
    void onPresenterReady(PinLoginPresenter presenter);

    /** Shows an error message (e.g. from the fingerprint sensor). */
    void showErrorMessage(String message);
}
