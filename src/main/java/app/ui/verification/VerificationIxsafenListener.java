/*
 * Bridges capture-flow callbacks to IdentityVerificationStartFragment. Completion feeds its view
 * model, failures become a snackbar, and an exit does nothing beyond an argument check.
 */
package app.ui.verification;

import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationStartFragment;

/**
 * Receives results from the Ixsafen capture flow and turns them into view model events or user
 * messages.
 */
public final class VerificationIxsafenListener implements Ixsafen.IxsafenResultListener {
    public final IdentityVerificationStartFragment fragment;

    public VerificationIxsafenListener(IdentityVerificationStartFragment identityVerificationStartFragment) {
        this.fragment = identityVerificationStartFragment;
    }

    public final void onError(IxsafenException ixsafenException) {
        ConversationScreensKt.checkParameterNotNull(ixsafenException, "exception");
        // Shows a fixed string resource rather than the exception's own message, then prints the
        // stack trace.
        AppUtils.showSnackbarRes(this.fragment, 2132019059);
        ixsafenException.printStackTrace();
    }

    public final void userCompleted(Captures captures) {
        ConversationScreensKt.checkParameterNotNull(captures, "captures");
        // The captures are not forwarded. The view model only learns that capture finished, so it
        // posts loading and starts a user info sync.
        this.fragment.getViewModel().handleEvent(VerificationCompletedAction.instance);
    }

    public final void userExited(ExitCode exitCode) {
        ConversationScreensKt.checkParameterNotNull(exitCode, "exitCode");
    }
}
