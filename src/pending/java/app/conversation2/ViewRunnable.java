/*
 * Runnable that carries an action code and a target and performs one view action when run. Code 0
 * scrolls a RecyclerView to its first position, code 1 scrolls a ConversationFragment to the
 * bottom, and any other code switches a PinEntryFragment to its progress state. Each branch casts
 * the target, so its type must match the code.
 */
package app.conversation2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation3.ConversationFragment;
import app.ui.binding.PinScreenBinding;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils;

import pin.ui.PinEntryFragment;

/** Runs one of several deferred view actions, selected by {@link #action}. */
public final class ViewRunnable implements Runnable {
    /**
     * Only 0 and 1 pick the scroll actions; every other value, negatives included, goes to the pin
     * screen branch.
     */
    public final int action;
    /**
     * Held as Object and cast in each branch, so a mismatched code and target fails with
     * ClassCastException only when run executes.
     */
    public final Object target;

    public ViewRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    RecyclerView view = (RecyclerView) target;
                    view.scrollToPosition(0);
                    return;
                }
            case 1:
                {
                    ConversationFragment conversationFragment = (ConversationFragment) target;
                    conversationFragment.scrollToBottom();
                    return;
                }
            default:
                {
                    // Show the progress bar and hide the rest of the pin screen.
                    PinEntryFragment pinEntryFragment = (PinEntryFragment) target;
                    PinScreenBinding binding = pinEntryFragment.binding;
                    ProgressBar progressBar = binding.progressBar;
                    ViewUtils.setVisible(progressBar, true);
                    // INVISIBLE keeps the hidden views' space in the layout, unlike GONE, so the
                    // screen does not reflow around the progress bar.
                    pinEntryFragment.binding.pinContainer.setVisibility(View.INVISIBLE);
                    pinEntryFragment.binding.titleText.setVisibility(View.INVISIBLE);
                    pinEntryFragment.binding.footerView.setVisibility(View.INVISIBLE);
                    return;
                }
        }
    }
}
