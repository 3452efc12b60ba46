/*
 * Builds three shared ComposableLambda values at class load, each wrapping one IconContent entry:
 * the calendar icon, the empty input and the close icon.
 */
package app.call.ui;

import app.compose.ComposableLambda;

public abstract class CardComposables {
    public static final ComposableLambda labelLambda;
    public static final ComposableLambda leadingLambda;
    public static final ComposableLambda trailingLambda;

    static {
        // Created once in the static initializer, so every caller reads the same three instances.
        IconContent iconContent = IconContent.calendarIcon;
        leadingLambda = new ComposableLambda(iconContent, false, 180068787);
        IconContent iconContent2 = IconContent.emptyInput;
        trailingLambda = new ComposableLambda(iconContent2, false, -1522676655);
        IconContent iconContent3 = IconContent.closeIcon;
        labelLambda = new ComposableLambda(iconContent3, false, 1787512571);
    }
}
