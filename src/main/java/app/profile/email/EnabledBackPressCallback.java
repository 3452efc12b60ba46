/*
 * Back-press callback whose handler does nothing, so while enabled it swallows back presses.
 */
package app.profile.email;

import androidx.activity.OnBackPressedCallback;

public final class EnabledBackPressCallback extends OnBackPressedCallback {
    /**
     * Ignores its argument and always starts enabled.
     */
    public EnabledBackPressCallback(int ignored) {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }

    public EnabledBackPressCallback(boolean enabled) {
        super(enabled);
    }
}
