/*
 * Holds two shared composable lambda instances, each created once at class load under a fixed key.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class MentionStyles {

    public static final ComposableLambda primaryStyle = ComposableLambdaKt.composableLambdaInstance(-377092108, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                // Passes the composer and change flags unchanged to PreviewLambda's zero-index
                // instance and returns Unit.
                PreviewLambda.Companion.getZeroIndexInstance().invoke(composer, changed);
                return Unit.INSTANCE;
            });

    /**
     * Wraps DemoContentLambda's existing instance directly instead of defining a new body.
     */
    public static final ComposableLambda secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-160006740, false,
            DemoContentLambda.INSTANCE.getDemoInstance());
}
