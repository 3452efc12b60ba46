/*
 * Builds one shared composable lambda when the class loads; its body only forwards the composer
 * and change flags to ConsentPickerIconContent.INSTANCE.
 */
package app.consent4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class DefaultsHolder {
    public static final ComposableLambda iconContent;

    static {
        ConsentPickerIconContent icon = ConsentPickerIconContent.INSTANCE;
        // The lambda is created with the fixed key 1425594490 and tracking set to false, and every
        // caller reads this same instance.
        iconContent = ComposableLambdaKt.composableLambdaInstance(1425594490, false,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    icon.invoke(composer, changed);
                    return Unit.INSTANCE;
                });
    }
}
