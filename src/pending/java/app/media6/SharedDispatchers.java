package app.media6;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SharedDispatchers {
    /**
     * Both instances are created once, when the class loads, and every caller shares them.
     */
    public static final ComposableLambda firstDispatcher = ComposableLambdaKt.composableLambdaInstance(-1966418764, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                ImagePlaceholderContent.INSTANCE.invoke(composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda secondDispatcher = ComposableLambdaKt.composableLambdaInstance(634952427, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) (item, composer, changed) -> {
                LazyItemContent.INSTANCE.invoke(item, composer, changed);
                return Unit.INSTANCE;
            });
}
