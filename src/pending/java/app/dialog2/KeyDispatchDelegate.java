/*
 * Forwards key events to the held AudioState's own superDispatchKeyEvent, adapting that object to
 * the KeyDispatcher interface without adding behavior.
 */
package app.dialog2;

import android.view.KeyEvent;

import keyevents.KeyDispatcher;

public final class KeyDispatchDelegate implements KeyDispatcher {
    public final AudioState dialog;

    public KeyDispatchDelegate(AudioState state) {
        this.dialog = state;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
