/*
 * Builds two shared ComposableLambda values at class load: the title one wraps the divider slot
 * content, and the body one wraps the placeholder icon slot.
 */
package app.call.ui;

import app.compose.ComposableLambda;

public abstract class DialogComposables {
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda titleLambda;

    static {
        SlotContent slotContent = SlotContent.divider;
        titleLambda = new ComposableLambda(slotContent, false, 1484060093);
        IconContent iconContent = IconContent.placeholderSlot;
        bodyLambda = new ComposableLambda(iconContent, false, 447636861);
    }
}
