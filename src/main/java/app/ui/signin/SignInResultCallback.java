/*
 * One callback class serves all three launchers and picks its behaviour by callbackId. Id 0
 * (create password) replaces the view model's password on RESULT_OK and notifies bound views. Id 1
 * (set PIN) and any other id (sign up) read an optional FingerPrintState extra and end the
 * activity through finishWithLoginStatus. A result other than RESULT_OK does nothing for any id.
 */
package app.ui.signin;

import app.ui.conversation.ConversationScreensKt;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.Serializable;

import logging.AppLogger;
import kotlin.text.StringsKt;
import pin.ui.FingerPrintState;

public final /* synthetic */ class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0, 1 or 2, set by SignInFragment's constructor; any value besides 0 and 1 takes the sign-up
     * branch.
     */
    public final /* synthetic */ int callbackId;
    public final /* synthetic */ SignInFragment fragment;

    public /* synthetic */ SignInResultCallback(SignInFragment fragment, int i) {
        this.callbackId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Stays null unless a FingerPrintState extra is found.
        FingerPrintState state = null;
        int i = 0;
        final SignInFragment fragment = this.fragment;
        ActivityResult result = obj;
        switch (this.callbackId) {
            case 0:
                String str = SignInFragment.RESET_PIN_ARG;
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                // -1 is RESULT_OK; a cancelled result leaves the stored password as it was.
                if (result.getResultCode() == -1) {
                    SignInViewModel viewModel = fragment.getSignInViewModel();
                    // Replaces the stored password and then fires a property change so bound views
                    // refresh.
                    viewModel.password = StringsKt.trim((CharSequence) "").toString();
                    viewModel.notifyPropertyChanged(26);
                }
                return;
            case 1:
                String str2 = SignInFragment.RESET_PIN_ARG;
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Serializable serializable = null;
                        int i2 = Build.VERSION.SDK_INT;
                        // From API 33 the typed getSerializableExtra overload is used. Older
                        // versions use the untyped call and keep the value only if it is a
                        // FingerPrintState, so a wrong type becomes null rather than a
                        // ClassCastException.
                        if (i2 >= 33) {
                            serializable = data.getSerializableExtra("extra.result.fingerprint.status", FingerPrintState.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("extra.result.fingerprint.status");
                            if (serializableExtra instanceof FingerPrintState) {
                                i = 1;
                            }
                            if (i != 0) {
                                serializable = (FingerPrintState) serializableExtra;
                            }
                        }
                        // With no result Intent, state stays null.
                        state = (FingerPrintState) serializable;
                    }
                    // instanceof is false for null, so a missing or wrong-typed extra finishes
                    // with a null status.
                    if (state instanceof FingerPrintState) {
                        fragment.finishWithLoginStatus(state);
                        return;
                    }
                    // Either way the activity finishes with RESULT_OK.
                    fragment.finishWithLoginStatus(null);
                }
                return;
            // Handles id 2 and any other value; the same as id 1, plus a log line.
            default:
                String str3 = SignInFragment.RESET_PIN_ARG;
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                if (result.getResultCode() == -1) {
                    AppLogger.instance.log("sign up result");
                    Intent resultData = result.getData();
                    if (resultData != null) {
                        Serializable serializable = null;
                        int i2 = Build.VERSION.SDK_INT;
                        // Same API 33 split as id 1: the typed read, or the untyped read guarded
                        // by instanceof.
                        if (i2 >= 33) {
                            serializable = resultData.getSerializableExtra("extra.result.fingerprint.status", FingerPrintState.class);
                        } else {
                            Serializable serializableExtra = resultData.getSerializableExtra("extra.result.fingerprint.status");
                            if (serializableExtra instanceof FingerPrintState) {
                                i = 1;
                            }
                            if (i != 0) {
                                serializable = (FingerPrintState) serializableExtra;
                            }
                        }
                        state = (FingerPrintState) serializable;
                    }
                    if (state instanceof FingerPrintState) {
                        fragment.finishWithLoginStatus(state);
                        return;
                    }
                    fragment.finishWithLoginStatus(null);
                }
                return;
        }
    }
}
