/*
 * Builds one shared ComposableLambda around the search icon content when the class loads.
 */
package app.call.ui;

import app.compose.ComposableLambda;

public abstract class ButtonComposables {
    public static final ComposableLambda iconLambda;

    static {
        IconContent iconContent = IconContent.searchIcon;
        iconLambda = new ComposableLambda(iconContent, false, -417967086);
    }
}
