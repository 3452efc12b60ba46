/*
 * A Runnable that makes one of two PIN-screen changes, chosen by kind: 0 shows the progress bar
 * and hides the backspace button, and any other value sets the subtitle from a string resource. It
 * reads the binding from the fragment when it runs, not when it is built.
 */
package app.login;

import app.ui.binding.PinScreenBinding;
import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import android.widget.ProgressBar;

public final class LoadingHider implements Runnable {
    public final int kind;
    public final PinFragment fragment;

    public LoadingHider(PinFragment pinFragment, int kind) {
        this.kind = kind;
        this.fragment = pinFragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PinFragment pinFragment = this.fragment;
        // Only 0 is special; kind 1 and kind -5 both take the subtitle branch.
        switch (kind) {
            case 0:
                int flags = PinFragment.DEFAULT_FLAGS;
                ConversationScreensKt.checkParameterNotNull(pinFragment, "this$0");
                PinScreenBinding pinScreenBinding = pinFragment.binding;
                // A null binding is reported as uninitialized rather than skipped, so this branch
                // must run while the view exists.
                if (pinScreenBinding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                ProgressBar progressBar = pinScreenBinding.progressBar;
                ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                ViewUtils2.setVisible(progressBar, true);
                PinScreenBinding pinScreenBinding2 = pinFragment.binding;
                if (pinScreenBinding2 == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                // 4 is View.INVISIBLE, so the button keeps its layout space while the progress bar
                // shows.
                pinScreenBinding2.getBackspaceImgButton().setVisibility(4);
                return;
            default:
                int defaultFlags = PinFragment.DEFAULT_FLAGS;
                ConversationScreensKt.checkParameterNotNull(pinFragment, "this$0");
                // Unlike the first branch, this one is skipped silently once the fragment is no
                // longer added.
                if (pinFragment.isAdded()) {
                    PinScreenBinding pinScreenBinding3 = pinFragment.binding;
                    if (pinScreenBinding3 == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    pinScreenBinding3.subtitleText.setText(2132017588);
                    return;
                }
                return;
        }
    }
}
