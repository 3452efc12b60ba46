/*
 * Holds one Compose lambda, created once when the class loads, that renders RoundButtonContent
 * inside a RowScope.
 */
package app.consent5;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class Registry {

    /**
     * Shared by every user of this class; the int key identifies the lambda to the Compose runtime
     * and the false argument makes it untracked.
     */
    public static final ComposableLambda helper;

    static {
        // Built from the RoundButtonContent composable.
        helper = ComposableLambdaKt.composableLambdaInstance(-146423835, false,
                (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                    RoundButtonContentKt.RoundButtonContent(scope, composer, changed);
                    return Unit.INSTANCE;
                });
    }
    
}
