/*
 * Handles activity results for two launchers of the account-success fragment, with the action code
 * choosing the branch. Action 0 ignores the result and calls the fragment's onLauncherResult. Any
 * other code acts only on RESULT_OK: it reads the fingerprint status from the returned intent,
 * passes it on as the host activity's own OK result under the same extra key, and finishes the
 * host.
 */
package app.welcome.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.conversation.ConversationScreensKt;

import java.io.Serializable;

import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment;

import pin.ui.FingerPrintState;

public final class FingerprintResultCallback implements ActivityResultCallback {
    // Selects which launcher result this callback handles
    public final int action;
    public final AccountSuccessFragment fragment;

    public FingerprintResultCallback(AccountSuccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        AccountSuccessFragment accountSuccessFragment = this.fragment;
        // The cast runs before the switch, so both actions require an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        switch (this.action) {
            case 0: {
                int i = AccountSuccessFragment.INITIAL_STATE;
                ConversationScreensKt.checkParameterNotNull(accountSuccessFragment, "this$0");
                accountSuccessFragment.onLauncherResult();
                return;
            }
            default: {
                int i = AccountSuccessFragment.INITIAL_STATE;
                ConversationScreensKt.checkParameterNotNull(accountSuccessFragment, "this$0");
                // -1 is Activity.RESULT_OK; any other code leaves the host activity open and sets
                // no result.
                if (-1 == result.getResultCode()) {
                    Intent data = result.getData();
                    FingerPrintState status;
                    if (data != null) {
                        Serializable serializable;
                        // From API 33 a helper reads the extra. Older versions use the untyped
                        // getSerializableExtra and drop any value that is not a FingerPrintState.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = androidx.activity.l_2.i(data);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("extra.result.fingerprint.status");
                            serializable = serializableExtra instanceof FingerPrintState ? (FingerPrintState) serializableExtra : null;
                        }
                        status = (FingerPrintState) serializable;
                    } else {
                        // A result without data still finishes the host, and passes on a null
                        // status.
                        status = null;
                    }
                    Activity activity = accountSuccessFragment.requireActivity();
                    Intent intent = new Intent();
                    // The same key is reused, so whoever started this activity reads the status
                    // exactly as it was read here.
                    intent.putExtra("extra.result.fingerprint.status", status);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
        }
    }
}
