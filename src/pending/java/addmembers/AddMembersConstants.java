/*
 * Holds one shared composable, defaultState, built once at class load from
 * DefaultStateContent.INSTANCE.
 */
package addmembers;

import app.compose.internal.ComposableLambda;

public abstract class AddMembersConstants {
    public static final ComposableLambda defaultState;

    static {
        DefaultStateContent content = DefaultStateContent.INSTANCE;
        defaultState = new ComposableLambda(content, false, 835890223);
    }
}
