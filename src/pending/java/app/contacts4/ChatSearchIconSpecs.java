package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchIconSpecs {
    public static final ComposableLambda spec;

    static {
        ContentLambda contentLambda = ContentLambda.footerContent;
        // Created once when the class loads and shared by every caller.
        spec = ComposableLambdaKt.composableLambdaInstance(-746065469, false, contentLambda);
    }
}
