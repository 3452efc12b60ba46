/*
 * Keeps one composable lambda for a row scope that forwards its scope, composer and change flags
 * to RoundButtonLabelContent's Content and returns Unit. It is built once with a fixed key and
 * with tracking off.
 */
package app.team.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class TeamComposables {

    public static final ComposableLambda teamMemberLambda = ComposableLambdaKt.composableLambdaInstance(-1620864343, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                RoundButtonLabelContent.INSTANCE.Content(scope, composer, changed);
                return Unit.INSTANCE;
            });
}
