// Stand-in for the identity SDK's Navigator (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's navigator: a back stack of screens.
package com.ixsafen.android.sdk.capture.internal.navigation;

import java.util.ArrayList;
import java.util.List;

public class Navigator {

    private final ArrayList<Screen> backStack = new ArrayList<>();

    public void navigateTo(Screen screen) {
        backStack.add(screen);
    }

    /** Pops the screens above the given one (or all, when it is not on the stack). */
    public void backTo(Screen screen) {
        while (!backStack.isEmpty() && !backStack.get(backStack.size() - 1).equals(screen)) {
            backStack.remove(backStack.size() - 1);
        }
    }

    public List<Screen> getBackStack() {
        return backStack;
    }
}
