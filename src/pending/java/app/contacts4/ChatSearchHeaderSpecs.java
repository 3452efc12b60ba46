package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchHeaderSpecs {
    public static final ComposableLambda spec;

    static {
        ContentLambda contentLambda = ContentLambda.searchIconContent;
        // Created once when the class loads and shared by every caller.
        spec = ComposableLambdaKt.composableLambdaInstance(1675979390, false, contentLambda);
    }
}
