/*
 * Holds two composable lambdas created once at class load, one wrapping the ITEM content and one
 * the BUTTON content, both with the flag false.
 */
package app.teams;

import app.composable.ComposableLambda;

public abstract class ThemeStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        ClockOutListItemContent item = ClockOutListItemContent.ITEM;
        primaryStyle = new ComposableLambda(item, false, 3853790);
        ClockOutListItemContent button = ClockOutListItemContent.BUTTON;
        secondaryStyle = new ComposableLambda(button, false, 1756582970);
    }
}
